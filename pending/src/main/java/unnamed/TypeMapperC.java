package unnamed;

public final class TypeMapperC implements ValueEncoder {
    public static final TypeMapperC INSTANCE = new TypeMapperC();

    static {
        Registry.RegistryInit(EncoderBuilder.forType(CastKey.class, new Adapter2(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
