package unnamed;

public final class NoOpEncoder2 implements ObjectEncoder {
    public static final NoOpEncoder2 INSTANCE = new NoOpEncoder2();

    static {
        EncoderConfigBuilder.RegistryInit(EncoderBuilder.propertiesOf(Annotated.class, EncoderBuilder.nestedProperty(2, EncoderBuilder.propertiesOf(Annotated.class, new ArityAdapter(1)))));
    }

    @Override
    public final void encode(Object obj, Object CustomObjectEncoder2) {
        // Never writes anything. A null value throws NullPointerException through throw null, and
        // any other value throws ClassCastException.
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) CustomObjectEncoder2;
            throw null;
        }
        throw new ClassCastException();
    }
}
