package unnamed;

public final class ClassTypeRegistrar implements aP0 {
    public static final ClassTypeRegistrar INSTANCE = new ClassTypeRegistrar();

    static {
        Registry2.RegistryInit(EncoderBuilder.forClass(CastKey.class, new Adapter2(1)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
