package unnamed;

/**
 * Every call throws. For a null value, throw null raises NullPointerException, and any other value
 * gets ClassCastException.
 */
public final class NullEncoder implements aP0 {

    public static final NullEncoder INSTANCE;

    static {
        NullEncoder nullEncoder = new NullEncoder();
        INSTANCE = nullEncoder;
        Class<CastKey> firstKey = CastKey.class;
        Class<CastKey> secondKey = CastKey.class;
        Class<CastKey> thirdKey = CastKey.class;
        Class<CastKey> fourthKey = CastKey.class;
        // The nesting runs from Adapter2(1) innermost out to wrap level 5.
        Registry2.build(EncoderBuilder.entry(CastKey.class,
                Registry2.wrap(5, EncoderBuilder.entry(fourthKey, Registry2.wrap(4, EncoderBuilder.entry(thirdKey, Registry2.wrap(3, EncoderBuilder.entry(secondKey, Registry2.wrap(2, EncoderBuilder.entry(firstKey, new Adapter2(1)))))))))));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
