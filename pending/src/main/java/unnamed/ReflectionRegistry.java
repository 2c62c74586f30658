package unnamed;

public final class ReflectionRegistry implements aP0 {
    public static final ReflectionRegistry INSTANCE = new ReflectionRegistry();

    // Registers a chain of field markers tagged 2 through 7.
    static {
        FieldRegistry.register(FieldChain.typed(FieldMarker.class,
                FieldChain.tagged(7,
                FieldChain.typed(FieldMarker.class,
                FieldChain.tagged(6,
                FieldChain.typed(FieldMarker.class,
                FieldChain.tagged(5,
                FieldChain.typed(FieldMarker.class,
                FieldChain.tagged(4,
                FieldChain.typed(FieldMarker.class,
                FieldChain.tagged(3,
                FieldChain.typed(FieldMarker.class,
                FieldChain.tagged(2,
                FieldChain.typed(FieldMarker.class, new FieldSeed(1)))))))))))))));
    }

    public ReflectionRegistry() {
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
