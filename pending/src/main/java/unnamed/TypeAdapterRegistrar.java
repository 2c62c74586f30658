package unnamed;

public final class TypeAdapterRegistrar implements ContextEncoder {
    
    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();
    
    static {
        Class<Annotated> type = Annotated.class;
        Class<Annotated> type2 = Annotated.class;
        Registry2.RegistryInit(FieldMaps.of(Annotated.class, FieldMaps.tagged(3, FieldMaps.of(type2, FieldMaps.tagged(2, FieldMaps.of(type, new TagValue(1)))))));
    }
    
    // No value can ever be encoded here: null fails on the context, anything else is the wrong type.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
