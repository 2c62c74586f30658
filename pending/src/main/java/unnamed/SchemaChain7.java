package unnamed;

public final class SchemaChain7 implements aP0 {
    public static final SchemaChain7 instance = new SchemaChain7();

    static {
        Class<CastKey> type9 = CastKey.class;
        Class<CastKey> type10 = CastKey.class;
        Class<CastKey> type11 = CastKey.class;
        Class<CastKey> type12 = CastKey.class;
        Class<CastKey> type13 = CastKey.class;
        Class<CastKey> type14 = CastKey.class;
        Registry2.RegistryInit(TypeChain.link(CastKey.class,
                Registry2.tagged(7,
                TypeChain.link(type14,
                Registry2.tagged(6,
                TypeChain.link(type13, Registry2.tagged(5, TypeChain.link(type12, Registry2.tagged(4, TypeChain.link(type11, Registry2.tagged(3, TypeChain.link(type10, Registry2.tagged(2, TypeChain.link(type9, new Adapter2(1)))))))))))))));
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
