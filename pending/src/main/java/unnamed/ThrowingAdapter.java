package unnamed;

public final class ThrowingAdapter implements BiHandler {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    static {
        Class<EncodedMessage> cls = EncodedMessage.class;
        Registry2.RegistryInit(EncoderBuilder.of(EncodedMessage.class, EncoderBuilder.tagged(2, EncoderBuilder.of(cls, new ConstantSerializer(1)))));
    }

    @Override
    public final void handle(Object obj, Object context) {
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
