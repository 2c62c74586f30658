package unnamed;

public final class ThrowingDispatch implements aP0 {
    public static final ThrowingDispatch INSTANCE = new ThrowingDispatch();

    static {
        EncoderRegistry.register(EncoderBuilder.forType(EncodableMessage.class, new ConstantSerializer(1)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
