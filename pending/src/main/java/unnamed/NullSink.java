package unnamed;

public final class NullSink implements ObjectEncoder {
    public static final NullSink INSTANCE;

    static {
        NullSink nullSink = new NullSink();
        INSTANCE = nullSink;
        Class<CastKey> clazz = CastKey.class;
        Registry2.RegistryInit(EncoderBuilder.forType(CastKey.class, Registry2.withTag(3, EncoderBuilder.forType(clazz, Registry2.withTag(2, EncoderBuilder.forType(clazz, new Adapter2(1)))))));
    }

    // Never encodes: a null value ends in a NullPointerException, any other value in a ClassCastException.
    @Override
    public final void encode(Object o, Object object2) {
        if (o == null) {
            EncodingContext context = (EncodingContext)object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
