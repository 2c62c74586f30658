package unnamed;

public final class SchemaChain2 implements aP0 {
    public static final SchemaChain2 instance = new SchemaChain2();

    static {
        Class<CastKey> type1 = CastKey.class;
        Registry2.RegistryInit(TypeChain.link(CastKey.class, Registry2.tagged(2, TypeChain.link(type1, new Adapter2(1)))));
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
