package unnamed;

// The encoded type is not present, so a non-null value fails the cast and a null one fails on use.
public final class CastGuardHandler implements ObjectEncoder {

    public static final CastGuardHandler INSTANCE = new CastGuardHandler();

    static {
        EncoderRegistry.register(EncoderConfig.of(CastKey.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) context;
            // Throwing null raises a NullPointerException, so every call ends in an exception.
            throw null;
        }
        throw new ClassCastException();
    }
}
