package unnamed;

public final class ProtoConverterRegistry implements ObjectEncoder {
    public static final ProtoConverterRegistry INSTANCE = new ProtoConverterRegistry();

    static {
        Class<EncodedMessage> messageClass = EncodedMessage.class;
        // Runs once when the class is loaded, before INSTANCE can be used.
        EncoderRegistry.register(EncoderBuilder.of(EncodedMessage.class, EncoderBuilder.tagged(2, EncoderBuilder.of(messageClass, new ConstantSerializer(1)))));
    }

    @Override // unnamed.ObjectEncoder
    public final void accept(Object obj, Object obj2) {
        // Never returns normally: a null obj throws NullPointerException, and anything else throws
        // ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
