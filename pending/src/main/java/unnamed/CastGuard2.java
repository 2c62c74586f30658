package unnamed;

public final class CastGuard2 implements PairConsumer {
    public static final CastGuard2 INSTANCE;

    // Never completes normally: a null first argument checks the context type
    // and then fails, anything else is rejected as the wrong type.
    @Override
    public final void accept(final Object o, final Object o2) {
        if (o == null) {
            final EncodingContext encodingContext = (EncodingContext) o2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new CastGuard2();
        // This runs once, on class initialization, after INSTANCE has been assigned. The wrap
        // counts nest outward from ArityAdapter(1): 2, 3, 4.
        Registry2.register(EncoderBuilder.bind(MarkerType.class, EncoderBuilder.wrap(4, EncoderBuilder.bind(MarkerType.class, EncoderBuilder.wrap(3, EncoderBuilder.bind(MarkerType.class, EncoderBuilder.wrap(2, EncoderBuilder.bind(MarkerType.class, new ArityAdapter(1)))))))));
    }
}
