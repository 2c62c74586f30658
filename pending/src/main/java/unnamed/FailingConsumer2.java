package unnamed;

public final class FailingConsumer2 implements ValueEncoder {
    /**
     * Shared instance. The class has no fields, so one object serves all callers.
     */
    public static final FailingConsumer2 INSTANCE = new FailingConsumer2();

    static {
        // Registration runs once, when this class is first initialised.
        Class<ErrorCodeType> type = ErrorCodeType.class;
        Registry.register(EncoderBuilder.bind(ErrorCodeType.class, Registry.withTag(2, EncoderBuilder.bind(type, new ConverterB(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ValueEncoderContext context = (ValueEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
