package unnamed;

/**
 * Every encode call throws. Loading the class registers the Annotated binding.
 */
public final class UnitEncoder implements ValueEncoder {

    public static final UnitEncoder instance =
            new UnitEncoder();

    // Values of this type are never encoded; every call fails.
    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            EncodingContext encCtx = (EncodingContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once, on class initialization.
        EncoderRegistry.register(EncoderBuilder.bindClass(
                Annotated.class,
                new ArityAdapter(1)));
    }
}
