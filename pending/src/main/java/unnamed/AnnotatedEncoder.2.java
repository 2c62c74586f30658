package unnamed;

public final class AnnotatedEncoder implements ObjectEncoder {
    public static final AnnotatedEncoder INSTANCE = new AnnotatedEncoder();

    static {
        // Registers the Annotated encoder under tag 2 once, when the class loads.
        Registry2.RegistryInit(
            EncoderBuilder.forClass(Annotated.class,
                EncoderBuilder.tagged(
                    2,
                    EncoderBuilder.forClass(Annotated.class, new ArityAdapter(1))
                )
            )
        );
    }

    @Override
    public final void accept(Object o, Object context) {
        // This always throws: NullPointerException for null input and ClassCastException for
        // anything else.
        if (o == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
