package unnamed;

public final class TypeRegistry implements BiHandler {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    public TypeRegistry() {}

    @Override
    public final void apply(Object arg1, Object arg2) {
        // Never returns normally: a null first argument throws NullPointerException through "throw
        // null", anything else a ClassCastException.
        if (arg1 == null) {
            EncoderContext ctx = (EncoderContext) arg2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once at class load, nesting builders tagged 5 down to 2 around ConverterB(1).
        Class<ErrorCodeType> errType = ErrorCodeType.class;
        Registry.register(Builders.of(errType, Registry.withTag(5,
                Builders.of(errType, Registry.withTag(4,
                        Builders.of(errType, Registry.withTag(3,
                                Builders.of(errType, Registry.withTag(2,
                                        Builders.of(errType, new ConverterB(1)))))))))));
    }
}
