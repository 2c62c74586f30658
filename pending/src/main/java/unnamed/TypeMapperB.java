package unnamed;

public final class TypeMapperB implements ValueEncoder {
    public static final TypeMapperB INSTANCE = new TypeMapperB();

    static {
        Registry.RegistryInit(EncoderBuilder.forType(CastKey.class, Registry.keyed(3, EncoderBuilder.forType(CastKey.class, Registry.keyed(2, EncoderBuilder.forType(CastKey.class, new Adapter2(1)))))));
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
