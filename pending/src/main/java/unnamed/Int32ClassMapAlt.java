package unnamed;

public final class Int32ClassMapAlt implements ObjectEncoder {
    public static final Int32ClassMapAlt INSTANCE = new Int32ClassMapAlt();

    static {
        Registry2.unmodifiableCopy(EncoderBuilder.putEntry(CastKey.class, Registry2.tagged(3, EncoderBuilder.putEntry(CastKey.class, Registry2.tagged(2, EncoderBuilder.putEntry(CastKey.class, new Adapter2(1)))))));
    }

    @Override
    public final void validate(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
