package unnamed;

public final class NoOpConsumer implements ValueEncoder {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    static {
        Registry2.RegistryInit(EncoderBuilder.build(CastKey.class, Registry2.withPriority(3,
                EncoderBuilder.build(CastKey.class, Registry2.withPriority(2,
                        EncoderBuilder.build(CastKey.class, new Adapter2(1)))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
