package unnamed;

public final class NullCastHandler implements ValueEncoder {
    public static final NullCastHandler INSTANCE = new NullCastHandler();

    @Override
    public final void encode(Object object, Object object2) {
        // This method never returns normally. A null argument throws NullPointerException through
        // throw null, and anything else throws ClassCastException.
        if (object == null) {
            EncodingContext encodingContext = (EncodingContext)object2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Registry2.RegistryInit(EncoderBuilder.forClass(CastKey.class, Registry2.withIndex(3, EncoderBuilder.forClass(CastKey.class, Registry2.withIndex(2, EncoderBuilder.forClass(CastKey.class, new Adapter2(1)))))));
    }
}
