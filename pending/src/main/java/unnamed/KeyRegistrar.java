package unnamed;

public final class KeyRegistrar implements ObjectEncoder {
    public static final KeyRegistrar INSTANCE = new KeyRegistrar();

    static {
        Registry2.register(EncoderBuilder.bind(Annotated.class, EncoderBuilder.withIndex(2, EncoderBuilder.bind(Annotated.class, new ArityAdapter(1)))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every call throws: `throw null` raises a NullPointerException, and any other argument
        // gets a ClassCastException.
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
