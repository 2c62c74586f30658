package unnamed;

// Encoding always fails: a null value throws NullPointerException, any other value ClassCastException.
public final class TypeCheckAdapterD implements ObjectEncoder {

    public static final TypeCheckAdapterD INSTANCE = new TypeCheckAdapterD();

    static {
        // Runs once at class load. It registers two layers around a FieldTag(3) entry.
        Registry2.RegistryInit(EncoderBuilder.build(CastKey.class, Registry2.layer(5, EncoderBuilder.build(CastKey.class, Registry2.layer(4, EncoderBuilder.build(CastKey.class, new FieldTag(3)))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            // The obj2 cast runs first, so a wrong non-null context type throws ClassCastException
            // instead.
            throw null;
        }
        throw new ClassCastException();
    }

}
