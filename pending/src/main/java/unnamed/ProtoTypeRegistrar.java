package unnamed;

public final class ProtoTypeRegistrar implements ValueEncoder {
    public static final ProtoTypeRegistrar INSTANCE = new ProtoTypeRegistrar();

    static {
        Registry2.init(EncoderBuilder.add(EncodedMessage.class, EncoderBuilder.withTag(4, EncoderBuilder.add(EncodedMessage.class, EncoderBuilder.withTag(3, EncoderBuilder.add(EncodedMessage.class, EncoderBuilder.withTag(2, EncoderBuilder.add(EncodedMessage.class, new ConstantSerializer(1)))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
