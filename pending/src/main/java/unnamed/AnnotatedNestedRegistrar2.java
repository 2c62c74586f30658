package unnamed;

public final class AnnotatedNestedRegistrar2 implements ValueEncoder {
    public static final AnnotatedNestedRegistrar2 INSTANCE = new AnnotatedNestedRegistrar2();

    static {
        // Runs once at class load. The outer Annotated layer sits at index 2 around an
        // ArityAdapter of 1.
        Registry2.register(EncoderBuilder.withType(Annotated.class, EncoderBuilder.withIndex(2,
                EncoderBuilder.withType(Annotated.class, new ArityAdapter(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never returns. Null throws NullPointerException, anything else
        // ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
