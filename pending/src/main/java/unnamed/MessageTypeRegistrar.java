package unnamed;

public final class MessageTypeRegistrar implements ObjectEncoder {

    public static final MessageTypeRegistrar INSTANCE;

    static {
        MessageTypeRegistrar messageTypeRegistrar = new MessageTypeRegistrar();
        INSTANCE = messageTypeRegistrar;

        Class<CastKey> classTag2 = CastKey.class;
        Class<CastKey> classTag3 = CastKey.class;
        Class<CastKey> classTag4 = CastKey.class;


        // The encoders nest from the inside out: Adapter2(1), then tags 2, 3 and 4 through
        // Registry2.withTag, each wrapped by a forEnum(CastKey) level. All three classTag locals
        // are the same CastKey.class.
        Registry2.RegistryInit(
                EncoderBuilder.forEnum(CastKey.class,
                        Registry2.withTag(4,
                                EncoderBuilder.forEnum(classTag4,
                                        Registry2.withTag(3,
                                                EncoderBuilder.forEnum(classTag3,
                                                        Registry2.withTag(2,
                                                                EncoderBuilder.forEnum(classTag2,
                                                                        new Adapter2(1))))))))
        );
    }

    @Override
    public final void encode(Object kex, Object context) {
        // encode never returns normally. A null value throws NullPointerException through throw
        // null, and anything else throws ClassCastException.
        if (kex == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
