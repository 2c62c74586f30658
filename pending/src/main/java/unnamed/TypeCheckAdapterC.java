package unnamed;

// Encoding always fails: a null value throws NullPointerException, any other value ClassCastException.
public final class TypeCheckAdapterC implements ObjectEncoder {

    public static final TypeCheckAdapterC INSTANCE = new TypeCheckAdapterC();

    static {
        // Runs once at class load, after INSTANCE is assigned. It registers only a FieldTag(1)
        // entry.
        Registry2.RegistryInit(EncoderBuilder.build(CastKey.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

}
