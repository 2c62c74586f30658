package unnamed;

// Encoding always fails: a null value throws NullPointerException, any other value ClassCastException.
public final class TypeCheckAdapterB implements ObjectEncoder {

    public static final TypeCheckAdapterB INSTANCE = new TypeCheckAdapterB();

    static {
        // Runs once at class load, after INSTANCE is assigned. It registers one layer around a
        // FieldTag(1) entry.
        Registry2.RegistryInit(EncoderBuilder.build(CastKey.class, Registry2.layer(2, EncoderBuilder.build(CastKey.class, new FieldTag(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            // The obj2 cast runs first, so a wrong non-null context type throws
            // ClassCastException.
            throw null;
        }
        throw new ClassCastException();
    }

}
