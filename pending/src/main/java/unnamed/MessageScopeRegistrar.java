package unnamed;

public final class MessageScopeRegistrar implements PayloadEncoder {
    public static final MessageScopeRegistrar INSTANCE = new MessageScopeRegistrar();

    static {
        Registry.RegistryInit(EncoderBuilder.withType(EncodedMessage.class, EncoderBuilder.withIndex(3, EncoderBuilder.withType(EncodedMessage.class, EncoderBuilder.withIndex(2, EncoderBuilder.withType(EncodedMessage.class, new ConstantSerializer(1)))))));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
