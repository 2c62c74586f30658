package unnamed;

public final class AnnotatedNestedRegistrar3 implements ValueEncoder {
    public static final AnnotatedNestedRegistrar3 INSTANCE = new AnnotatedNestedRegistrar3();

    static {
        // Runs once at class load. Nests three Annotated layers at indices 3 and 2 around an
        // ArityAdapter of 1.
        Registry2.register(EncoderBuilder.withType(Annotated.class, EncoderBuilder.withIndex(3,
                EncoderBuilder.withType(Annotated.class, EncoderBuilder.withIndex(2,
                        EncoderBuilder.withType(Annotated.class, new ArityAdapter(1)))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never returns. Null throws NullPointerException, any other value
        // ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
