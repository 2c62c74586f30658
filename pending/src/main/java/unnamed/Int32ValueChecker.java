package unnamed;

public final class Int32ValueChecker implements ObjectEncoder {
    public static final Int32ValueChecker INSTANCE = new Int32ValueChecker();

    static {
        Class<CastKey> cls = CastKey.class;
        Registry.RegistryInit(Builders.ofCastKey(cls, Registry.nestCastKey(3, Builders.ofCastKey(cls, Registry.nestCastKey(2, Builders.ofCastKey(cls, new Adapter2(1)))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
