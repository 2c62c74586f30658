package unnamed;

public final class TagEncoder implements ObjectEncoder {
    public static final TagEncoder instance = new TagEncoder();

    @Override
    public final void accept(Object value, Object context) {
        // accept never returns normally. A null value raises NullPointerException, and anything
        // else raises ClassCastException.
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<TagProperty> cls = TagProperty.class;
        // Binds TagProperty with tag 2 around a constant serializer built with 1.
        Registry.RegistryInit(EncoderBuilder.bindEncoder(TagProperty.class, EncoderBuilder.withTag(2, EncoderBuilder.bindEncoder(cls, new ConstantSerializer(1)))));
    }
}
