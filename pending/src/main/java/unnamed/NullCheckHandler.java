package unnamed;

public final class NullCheckHandler implements ValueEncoder {
    public static final NullCheckHandler INSTANCE = new NullCheckHandler();

    static {
        // This runs once at class initialization, after INSTANCE is created, because static
        // initializers run in source order.
        Registry2.RegistryInit(EncoderBuilder.forClass(FieldTag.class, new ConstantSerializer(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Always throws: a null value fails with NullPointerException, anything else with ClassCastException
        if (obj == null) {
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
