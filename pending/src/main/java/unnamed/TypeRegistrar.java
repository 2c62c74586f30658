package unnamed;

public final class TypeRegistrar implements ObjectEncoder {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        Class<EncodedField> type = EncodedField.class;
        Class<EncodedField> type2 = EncodedField.class;
        RegistryInit.register(TypeChains.wrap(EncodedField.class, TypeChains.withIndex(3,
                TypeChains.wrap(type2, TypeChains.withIndex(2, TypeChains.wrap(type, new ConstantSerializer(1)))))));
    }

    @Override
    public final void encode(Object passed, Object scope) {
        if (passed == null) {
            EncodingContext context = (EncodingContext) scope;
            throw null;
        }
        throw new ClassCastException();
    }
}
