package unnamed;

public final class TypeMapperD implements ValueEncoder {
    public static final TypeMapperD INSTANCE = new TypeMapperD();

    static {
        Registry.RegistryInit(EncoderBuilder.forType(CastKey.class, Registry.keyed(9, EncoderBuilder.forType(CastKey.class, Registry.keyed(8, EncoderBuilder.forType(CastKey.class, Registry.keyed(7, EncoderBuilder.forType(CastKey.class, Registry.keyed(6, EncoderBuilder.forType(CastKey.class, Registry.keyed(5, EncoderBuilder.forType(CastKey.class, Registry.keyed(4, EncoderBuilder.forType(CastKey.class, Registry.keyed(3, EncoderBuilder.forType(CastKey.class, Registry.keyed(2, EncoderBuilder.forType(CastKey.class, new Adapter2(1)))))))))))))))))));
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
