package unnamed;

public final class ClassRegistrationHolderThree implements ObjectEncoder {
    public static final ClassRegistrationHolderThree INSTANCE = new ClassRegistrationHolderThree();

    static {
        Registry.RegistryInit(EncoderBuilder.bind(MessageType.class, EncoderBuilder.repeated(3,
                        EncoderBuilder.bind(MessageType.class, EncoderBuilder.repeated(2,
                        EncoderBuilder.bind(MessageType.class, new ArityAdapter(1)))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
