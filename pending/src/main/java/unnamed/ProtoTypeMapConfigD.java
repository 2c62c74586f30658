package unnamed;

public final class ProtoTypeMapConfigD implements ObjectEncoder {
    public static final ProtoTypeMapConfigD INSTANCE;

    static {
        INSTANCE = new ProtoTypeMapConfigD();
        Registry.RegistryInit(EncoderBuilder.forClass(CastKey.class, Registry.tagged(2, EncoderBuilder.forClass(CastKey.class, new Adapter2(1)))));
    }

    @Override
    public final void encode(Object obj, Object encodingContext) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) encodingContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
