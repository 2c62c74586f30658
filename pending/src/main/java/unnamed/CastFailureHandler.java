package unnamed;

/**
 * encode never returns normally: a null value throws NullPointerException, anything else
 * ClassCastException.
 */
public final class CastFailureHandler implements ValueEncoder {

    public static final CastFailureHandler INSTANCE = new CastFailureHandler();

    static {
        // Runs once at class initialization, after INSTANCE has been built.
        Class<Annotated> annotated = Annotated.class;
        Registry2.init(
                EncoderBuilder.of(annotated,
                        EncoderBuilder.tagged(3,
                                EncoderBuilder.of(annotated,
                                        EncoderBuilder.tagged(2,
                                                EncoderBuilder.of(annotated,
                                                        new ArityAdapter(1)
                                                )
                                        )
                                )
                        )
                )
        );
    }

    @Override
    public final void encode(Object value, Object target) {
        if (value == null) {
            EncodingContext context = (EncodingContext) target;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
