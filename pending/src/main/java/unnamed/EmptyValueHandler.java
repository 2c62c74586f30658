package unnamed;

public final class EmptyValueHandler implements FieldValueEncoder {
    public static final EmptyValueHandler INSTANCE = new EmptyValueHandler();

    static {
        Registry2.register(EncoderBuilder.property(ProtoFieldAnnotation.class, new ProtoFieldTag(1)));
    }

    @Override
    public final void encode(Object message, Object dataEncoderContext) {
        if (message == null) {
            EncodingContext context = (EncodingContext) dataEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
