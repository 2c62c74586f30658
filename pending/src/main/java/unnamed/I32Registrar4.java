package unnamed;

public final class I32Registrar4 implements ObjectEncoder {
    public static final I32Registrar4 INSTANCE = new I32Registrar4();

    static {
        RegistryInit.register(TypeChains.single(CastKey.class, new Adapter2(1)));
    }

    @Override
    public final void encode(Object passed, Object context) {
        if (passed == null) {
            EncodingContext ec = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
