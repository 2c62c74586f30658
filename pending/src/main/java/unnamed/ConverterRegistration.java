package unnamed;

public final class ConverterRegistration implements PayloadEncoder {
    public static final ConverterRegistration INSTANCE = new ConverterRegistration();

    static {
        // Registers the ProtoPayload encoder at class initialization, such as on first INSTANCE
        // access.
        Class<ProtoPayload> payloadClass = ProtoPayload.class;
        EncoderRegistry.register(EncoderBuilder.forClass(ProtoPayload.class, EncoderBuilder.withTag(2, EncoderBuilder.forClass(payloadClass, new ConstantSerializer(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            PayloadWriteContext context = (PayloadWriteContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
