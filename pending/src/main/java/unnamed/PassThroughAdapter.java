package unnamed;

public final class PassThroughAdapter implements ObjectEncoder {
    public static final PassThroughAdapter INSTANCE = new PassThroughAdapter();

    static {
        EncoderRegistry.init(EncoderBuilder.bind(EncodedMessage.class, EncoderBuilder.tag(3, EncoderBuilder.bind(EncodedMessage.class, EncoderBuilder.tag(2, EncoderBuilder.bind(EncodedMessage.class, new ConstantSerializer(1)))))));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // Every call throws: NullPointerException for null input, ClassCastException for anything
        // else.
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
