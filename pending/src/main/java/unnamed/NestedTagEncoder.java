package unnamed;

public final class NestedTagEncoder implements ObjectEncoder {
    public static final NestedTagEncoder instance = new NestedTagEncoder();

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<TagProperty> cls = TagProperty.class;
        Class<TagProperty> innerClass = TagProperty.class;
        // Binds TagProperty three levels deep: tag 3 outermost, then tag 2, then a constant
        // serializer built with 1.
        Registry.RegistryInit(EncoderBuilder.bindEncoder(TagProperty.class, EncoderBuilder.withTag(3, EncoderBuilder.bindEncoder(innerClass, EncoderBuilder.withTag(2, EncoderBuilder.bindEncoder(cls, new ConstantSerializer(1)))))));
    }
}
