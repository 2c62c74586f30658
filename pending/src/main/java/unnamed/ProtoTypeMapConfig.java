package unnamed;

/**
 * Registers a chain of tagged encoders at class load. Tags 2 to 7 are nested inside out, with the
 * adapter innermost.
 */
public final class ProtoTypeMapConfig implements ObjectEncoder {
    public static final ProtoTypeMapConfig INSTANCE;

    static {
        INSTANCE = new ProtoTypeMapConfig();
        Registry.RegistryInit(EncoderBuilder.forClass(CastKey.class,
                Registry.tagged(7, EncoderBuilder.forClass(CastKey.class,
                Registry.tagged(6, EncoderBuilder.forClass(CastKey.class,
                Registry.tagged(5, EncoderBuilder.forClass(CastKey.class,
                Registry.tagged(4, EncoderBuilder.forClass(CastKey.class,
                Registry.tagged(3, EncoderBuilder.forClass(CastKey.class,
                Registry.tagged(2, EncoderBuilder.forClass(CastKey.class, new Adapter2(1)))))))))))))));
    }

    /**
     * Every call ends in an exception: null gives NullPointerException, and any other value gives
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object encodingContext) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) encodingContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
