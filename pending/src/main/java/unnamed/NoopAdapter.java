package unnamed;

public final class NoopAdapter implements ObjectEncoder {
    public static final NoopAdapter INSTANCE = new NoopAdapter();

    static {
        EncoderRegistry.init(EncoderBuilder.bind(EncodedMessage.class, EncoderBuilder.tag(3, EncoderBuilder.bind(EncodedMessage.class, EncoderBuilder.tag(2, EncoderBuilder.bind(EncodedMessage.class, new ConstantSerializer(1)))))));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // encode never returns: a null object raises NullPointerException, and any other object
        // raises ClassCastException.
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
