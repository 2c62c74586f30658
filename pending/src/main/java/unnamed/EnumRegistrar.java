package unnamed;

public final class EnumRegistrar implements ValueEncoder {

    public static final EnumRegistrar INSTANCE = new EnumRegistrar();

    static {
        EncoderRegistry.register(FieldAnnotations.annotate(EncodedMessage.class, FieldAnnotations.tagged(3, FieldAnnotations.annotate(EncodedMessage.class, FieldAnnotations.tagged(2, FieldAnnotations.annotate(EncodedMessage.class, new ConstantSerializer(1)))))));
    }

    // Every call ends in an exception.
    @Override
    public final void accept(Object message, Object contexts) {
        if (message == null) {
            EncodingContext encodingContext = (EncodingContext) contexts;
            throw null;
        }
        throw new ClassCastException();
    }
}
