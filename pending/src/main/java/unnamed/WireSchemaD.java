package unnamed;

public final class WireSchemaD implements ObjectEncoder {
    public static final WireSchemaD INSTANCE = new WireSchemaD();

    static {
        // Registers tag annotation value 1 nested in tag 2, once, when the class loads.
        Tags.register(Descriptors.annotatedTag(TagAnnotation.class,
                Tags.tagged(2, Descriptors.annotatedTag(TagAnnotation.class, new TagAnnotationValue(1)))));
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
