package unnamed;

public final class MessageRegistrar2 implements PayloadEncoder {
    public static final MessageRegistrar2 INSTANCE = new MessageRegistrar2();

    static {
        Class<EncodedMessage> cls = EncodedMessage.class;
        Registry.RegistryInit(EncoderBuilder.withType(EncodedMessage.class, EncoderBuilder.withIndex(7, EncoderBuilder.withType(cls, EncoderBuilder.withIndex(6, EncoderBuilder.withType(cls, EncoderBuilder.withIndex(5, EncoderBuilder.withType(cls, EncoderBuilder.withIndex(4, EncoderBuilder.withType(cls, EncoderBuilder.withIndex(3, EncoderBuilder.withType(cls, EncoderBuilder.withIndex(2, EncoderBuilder.withType(cls, new ConstantSerializer(1)))))))))))))));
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
