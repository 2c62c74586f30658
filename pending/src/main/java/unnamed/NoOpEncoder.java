package unnamed;

public final class NoOpEncoder implements BiHandler {
    public static final NoOpEncoder INSTANCE;

    static {
        INSTANCE = new NoOpEncoder();

        // Builds maps nested with tags 5, 4, 3 and 2 around ConverterA(1) at class load.
        Registry.RegistryInit(Builders.typedMapOf(MessageType.class,
            Builders.tagged(5, Builders.typedMapOf(MessageType.class,
                Builders.tagged(4, Builders.typedMapOf(MessageType.class,
                    Builders.tagged(3, Builders.typedMapOf(MessageType.class,
                        Builders.tagged(2, Builders.typedMapOf(MessageType.class,
                            new ConverterA(1)
                        ))
                    ))
                ))
            ))
        ));
    }

    /**
     * Never encodes: obj null throws NullPointerException via throw null; any other obj throws
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object encoder) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
