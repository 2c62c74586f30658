package unnamed;

public final class ThrowingAdapter2 implements aP0 {
    public static final ThrowingAdapter2 INSTANCE = new ThrowingAdapter2();

    static {
        Registry2.RegistryInit(EncoderBuilder.bind(Annotated.class, EncoderBuilder.nest(2, EncoderBuilder.bind(Annotated.class, new ArityAdapter(1)))));
    }

    /**
     * Always throws: NullPointerException for a null first argument, ClassCastException otherwise.
     */
    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
