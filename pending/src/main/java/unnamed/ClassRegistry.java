package unnamed;

public final class ClassRegistry implements ValueEncoder {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept never returns. A null first argument throws NullPointerException; anything else
        // throws ClassCastException.
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Binds Annotated with ids 1 to 9. The innermost binding carries id 1.
        Registry2.RegistryInit(EncoderBuilder.bind(Annotated.class, EncoderBuilder.withId(9, EncoderBuilder.bind(Annotated.class, EncoderBuilder.withId(8, EncoderBuilder.bind(Annotated.class, EncoderBuilder.withId(7, EncoderBuilder.bind(Annotated.class, EncoderBuilder.withId(6, EncoderBuilder.bind(Annotated.class, EncoderBuilder.withId(5, EncoderBuilder.bind(Annotated.class, EncoderBuilder.withId(4, EncoderBuilder.bind(Annotated.class, EncoderBuilder.withId(3, EncoderBuilder.bind(Annotated.class, EncoderBuilder.withId(2, EncoderBuilder.bind(Annotated.class, new TagValue(1)))))))))))))))))));
    }
}
