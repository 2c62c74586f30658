package unnamed;

/**
 * encode never returns normally. A null value throws NullPointerException and any other value
 * throws ClassCastException.
 */
public final class ThrowingHandler implements ValueEncoder {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    // Registers the nested field chain (tags 2 to 5) for ProtoMessage.
    static {
        Class<ProtoMessage> first = ProtoMessage.class;
        Class<ProtoMessage> second = ProtoMessage.class;
        Class<ProtoMessage> third = ProtoMessage.class;
        Class<ProtoMessage> fourth = ProtoMessage.class;
        // The outermost field is at tag 5. The innermost builder ends in ConstantSerializer(1).
        Registry2.register(EncoderBuilder.withField(ProtoMessage.class,
                EncoderBuilder.atTag(5, EncoderBuilder.withField(fourth, EncoderBuilder.atTag(4, EncoderBuilder.withField(third,
                        EncoderBuilder.atTag(3, EncoderBuilder.withField(second, EncoderBuilder.atTag(2,
                                EncoderBuilder.withField(first, new ConstantSerializer(1)))))))))));
    }

    @Override
    public final void encode(Object value, Object sink) {
        if (value == null) {
            EncoderSink encoderSink = (EncoderSink) sink;
            // In Java, throw null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
