package unnamed;

public final class WireSchemaE implements ObjectEncoder {
    public static final WireSchemaE INSTANCE = new WireSchemaE();

    static {
        Tags.register(Descriptors.annotatedTag(TagAnnotation.class, new TagAnnotationValue(1)));
    }

    // Accepts no value: null ends in a NullPointerException, anything else in a ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // A null value with a context that is not a ProtoEncodingContext throws
            // ClassCastException here instead.
            ProtoEncodingContext encodingContext = (ProtoEncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
