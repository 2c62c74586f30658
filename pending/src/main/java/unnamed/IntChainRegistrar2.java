package unnamed;

/**
 * Encoder bound to CastKey that encodes nothing; its static block only registers bindings.
 */
public final class IntChainRegistrar2 implements ObjectEncoder {
    public static final IntChainRegistrar2 INSTANCE = new IntChainRegistrar2();

    static {
        Class<CastKey> firstType = CastKey.class;
        // Wraps an Adapter2 built with 1 in a single tag, 2.
        Registry2.register(EncoderBuilder.bind(CastKey.class, Registry2.tagged(2, EncoderBuilder.bind(firstType, new Adapter2(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never returns: null obj throws NullPointerException, anything else
        // ClassCastException.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
