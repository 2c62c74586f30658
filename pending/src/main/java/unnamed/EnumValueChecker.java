package unnamed;

public final class EnumValueChecker implements ObjectEncoder {
    public static final EnumValueChecker INSTANCE = new EnumValueChecker();

    static {
        Class<EncodedMessage> cls = EncodedMessage.class;
        Registry.RegistryInit(Builders.ofEncodedMessage(cls, Builders.nestEncodedMessage(3, Builders.ofEncodedMessage(cls, Builders.nestEncodedMessage(2, Builders.ofEncodedMessage(cls, new ConstantSerializer(1)))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
