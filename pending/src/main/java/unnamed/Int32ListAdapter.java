package unnamed;

public final class Int32ListAdapter implements aP0 {
    public static final Int32ListAdapter INSTANCE = new Int32ListAdapter();

    static {
        Registry2.RegistryInit(EncoderBuilder.build(CastKey.class, new Adapter2(1)));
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
