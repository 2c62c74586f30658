package unnamed;

/**
 * Encoder bound to CastKey that encodes nothing; its static block only registers bindings when the
 * class initialises.
 */
public final class IntChainRegistrar4Alt implements ObjectEncoder {
    public static final IntChainRegistrar4Alt INSTANCE = new IntChainRegistrar4Alt();

    static {
        Class<CastKey> firstType = CastKey.class;
        Class<CastKey> secondType = CastKey.class;
        Class<CastKey> thirdType = CastKey.class;
        // Nests tags 4, 3 and 2 around an Adapter2 built with 1, outermost first, the same chain
        // IntChainRegistrar4 registers.
        Registry2.register(EncoderBuilder.bind(CastKey.class, Registry2.tagged(4, EncoderBuilder.bind(thirdType, Registry2.tagged(3, EncoderBuilder.bind(secondType, Registry2.tagged(2, EncoderBuilder.bind(firstType, new Adapter2(1)))))))));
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
