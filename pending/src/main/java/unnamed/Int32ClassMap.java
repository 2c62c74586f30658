package unnamed;

public final class Int32ClassMap implements ObjectEncoder {
    public static final Int32ClassMap INSTANCE = new Int32ClassMap();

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
