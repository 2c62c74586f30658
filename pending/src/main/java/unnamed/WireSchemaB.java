package unnamed;

public final class WireSchemaB implements ObjectEncoder {
    public static final WireSchemaB INSTANCE = new WireSchemaB();

    static {
        // Registers field annotation value 1 with no tag around it.
        Tags.register(Descriptors.annotated(FieldAnnotation.class, new FieldAnnotationValue(1)));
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
