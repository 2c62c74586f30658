package unnamed;

public final class CastKeyRegistrar implements ValueEncoder {
    public static final CastKeyRegistrar INSTANCE = new CastKeyRegistrar();

    static {
        // Runs once at class load. Registers a CastKey layer at index 2 around a CastAdapter of 1.
        Registry2.register(EncoderBuilder.ofType(CastKey.class, Registry2.withIndex(2,
                EncoderBuilder.ofType(CastKey.class, new CastAdapter(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never returns. Null throws NullPointerException, otherwise ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
