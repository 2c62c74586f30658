package unnamed;

public final class SchemaChain4 implements aP0 {
    public static final SchemaChain4 instance = new SchemaChain4();

    static {
        Class<CastKey> type5 = CastKey.class;
        Class<CastKey> type6 = CastKey.class;
        Class<CastKey> type7 = CastKey.class;
        Registry2.RegistryInit(TypeChain.link(CastKey.class, Registry2.tagged(4, TypeChain.link(type7, Registry2.tagged(3, TypeChain.link(type6, Registry2.tagged(2, TypeChain.link(type5, new Adapter2(1)))))))));
    }

    @Override
    public final void a(Object obj1, Object obj2) {
        if (obj1 == null) {
            EncodingContext ctx = (EncodingContext) obj2;
            throw null;
        }
        ClassCastException cce = new ClassCastException();
        throw cce;
    }
}
