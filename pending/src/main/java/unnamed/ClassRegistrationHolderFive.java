package unnamed;

public final class ClassRegistrationHolderFive implements ObjectEncoder {
    public static final ClassRegistrationHolderFive INSTANCE = new ClassRegistrationHolderFive();

    static {
        Registry.RegistryInit(EncoderBuilder.bindCast(CastKey.class, Registry.sequence(3,
                        EncoderBuilder.bindCast(CastKey.class, Registry.sequence(2,
                        EncoderBuilder.bindCast(CastKey.class, new Adapter2(1)))))));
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
