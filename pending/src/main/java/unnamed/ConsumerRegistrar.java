package unnamed;

public final class ConsumerRegistrar implements ValueEncoder {
    public static final ConsumerRegistrar INSTANCE = new ConsumerRegistrar();

    static {
        EncoderRegistry.register(FieldAnnotations.annotate(EncodedMessage.class, FieldAnnotations.tagged(3, FieldAnnotations.annotate(EncodedMessage.class, FieldAnnotations.tagged(2, FieldAnnotations.annotate(EncodedMessage.class, new ConstantSerializer(1)))))));
    }

    // Every call ends in an exception.
    @Override
    public final void accept(Object message, Object encodingContext) {
        if (message == null) {
            EncodingContext ctx = (EncodingContext) encodingContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
