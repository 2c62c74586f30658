package unnamed;

public final class NestedAnnotatedTagEncoder implements ObjectEncoder {
    public static final NestedAnnotatedTagEncoder instance = new NestedAnnotatedTagEncoder();

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext messageEncodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<Annotated> cls = Annotated.class;
        Class<Annotated> innerClass = Annotated.class;
        // Binds Annotated three levels deep with message encoders: tag value 3 outermost, then 2,
        // then an adapter built with 1.
        Registry.RegistryInit(EncoderBuilder.bindMessageEncoder(Annotated.class, EncoderBuilder.withTagValue(3, EncoderBuilder.bindMessageEncoder(innerClass, EncoderBuilder.withTagValue(2, EncoderBuilder.bindMessageEncoder(cls, new ArityAdapter(1)))))));
    }
}
