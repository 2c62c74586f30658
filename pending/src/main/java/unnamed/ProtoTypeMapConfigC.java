package unnamed;

/**
 * Registers a single encoder with tag 2 at class load.
 */
public final class ProtoTypeMapConfigC implements ObjectEncoder {
    public static final ProtoTypeMapConfigC INSTANCE;

    static {
        INSTANCE = new ProtoTypeMapConfigC();
        Registry.RegistryInit(EncoderBuilder.forClass(CastKey.class, Registry.tagged(2, EncoderBuilder.forClass(CastKey.class, new Adapter2(1)))));
    }

    /**
     * Always throws: null gives NullPointerException, and anything else gives ClassCastException.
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
