package unnamed;

public final class MessageValidatorRegistrar implements PayloadEncoder {
    public static final MessageValidatorRegistrar INSTANCE = new MessageValidatorRegistrar();

    static {
        Registry.RegistryInit(EncoderBuilder.withType(EncodedMessage.class, EncoderBuilder.withIndex(2, EncoderBuilder.withType(EncodedMessage.class, new ConstantSerializer(1)))));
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
