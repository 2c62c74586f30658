package unnamed;

/**
 * Registers nested tagged encoders for Annotated at class load. Tags run from 2 up to 8, and
 * ArityAdapter is innermost.
 */
public final class ProtoTypeMapConfigB implements ObjectEncoder {
    public static final ProtoTypeMapConfigB INSTANCE;

    static {
        INSTANCE = new ProtoTypeMapConfigB();
        Registry.RegistryInit(EncoderBuilder.forType(Annotated.class,
                EncoderBuilder.withTag(8, EncoderBuilder.forType(Annotated.class,
                EncoderBuilder.withTag(7, EncoderBuilder.forType(Annotated.class,
                EncoderBuilder.withTag(6, EncoderBuilder.forType(Annotated.class,
                EncoderBuilder.withTag(5, EncoderBuilder.forType(Annotated.class,
                EncoderBuilder.withTag(4, EncoderBuilder.forType(Annotated.class,
                EncoderBuilder.withTag(3, EncoderBuilder.forType(Annotated.class,
                EncoderBuilder.withTag(2, EncoderBuilder.forType(Annotated.class, new ArityAdapter(1)))))))))))))))));
    }

    /**
     * Always throws: null gives NullPointerException, and any other value gives
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
