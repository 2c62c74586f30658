package unnamed;

public final class ThrowingSerializerRegistrar implements ObjectEncoder {
    public static final ThrowingSerializerRegistrar INSTANCE;

    static {
        ThrowingSerializerRegistrar throwingSerializerRegistrar = new ThrowingSerializerRegistrar();
        INSTANCE = throwingSerializerRegistrar;
        // Registers encoders for Annotated nested three deep, tagged 3 and 2 at the outer levels.
        Registry2.RegistryInit(EncoderBuilder.forMessage(Annotated.class, EncoderBuilder.ofTag(3, EncoderBuilder.forMessage(Annotated.class, EncoderBuilder.ofTag(2, EncoderBuilder.forMessage(Annotated.class, new ArityAdapter(1)))))));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs first, so a null obj with an obj2 that is not an EncodingContext
            // throws ClassCastException.
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
