package unnamed;

public final class NestedInt32Adapter implements aP0 {
    public static final NestedInt32Adapter INSTANCE = new NestedInt32Adapter();

    static {
        Registry2.RegistryInit(EncoderBuilder.build(CastKey.class, Registry2.listOf(4, EncoderBuilder.build(CastKey.class, Registry2.listOf(3, EncoderBuilder.build(CastKey.class, Registry2.listOf(2, EncoderBuilder.build(CastKey.class, new Adapter2(1)))))))));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
