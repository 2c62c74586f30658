package unnamed;

public final class TypeBinderRegistry implements ObjectEncoder {
    public static final TypeBinderRegistry INSTANCE = new TypeBinderRegistry();

    static {
        // Three names for the same class. The innermost binding, with id 2, wraps
        // ConstantSerializer(1).
        Class<EncodedMessage> innerType = EncodedMessage.class;
        Class<EncodedMessage> middleType = EncodedMessage.class;
        Class<EncodedMessage> outerType = EncodedMessage.class;
        // nests the bindings for EncodedMessage under ids 2 to 4 and registers the result
        Registry2.RegistryInit(
                EncoderBuilder.bind(EncodedMessage.class,
                        EncoderBuilder.withId(4,
                                EncoderBuilder.bind(outerType,
                                        EncoderBuilder.withId(3,
                                                EncoderBuilder.bind(middleType,
                                                        EncoderBuilder.withId(2,
                                                                EncoderBuilder.bind(innerType, new ConstantSerializer(1)))))))));
    }

    @Override
    public final void encode(Object value, Object options) {
        if (value == null) {
            EncodingContext encContext = (EncodingContext) options;
            throw null;
        }
        throw new ClassCastException();
    }
}
