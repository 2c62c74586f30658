package unnamed;

public final class ProtoTypeRegistrarAlt implements ValueEncoder {
    public static final ProtoTypeRegistrarAlt INSTANCE = new ProtoTypeRegistrarAlt();

    static {
        Registry2.init(EncoderBuilder.add(EncodedMessage.class, EncoderBuilder.withTag(2, EncoderBuilder.add(EncodedMessage.class, new ConstantSerializer(1)))));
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
