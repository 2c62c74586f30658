package unnamed;

public final class TypeRegistry3 implements BiHandler {
    public static final TypeRegistry3 INSTANCE = new TypeRegistry3();

    static {
        // Runs once at class initialization, after INSTANCE is created. It nests FieldTag builders
        // for fields 6 down to 1, with ConverterA(1) innermost.
        Registry.RegistryInit(Builders.type(FieldTag.class, Builders.field(6, Builders.type(FieldTag.class, Builders.field(5, Builders.type(FieldTag.class, Builders.field(4, Builders.type(FieldTag.class, Builders.field(3, Builders.type(FieldTag.class, Builders.field(2, Builders.type(FieldTag.class, new ConverterA(1)))))))))))));
    }

    // Always throws; a non-null target is rejected as the wrong type.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            // throw null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
