package unnamed;

public final class WireSchemaA implements ObjectEncoder {
    public static final WireSchemaA INSTANCE = new WireSchemaA();

    static {
        // Registers field annotation value 1 wrapped in tag 2, once, when the class loads.
        Tags.register(Descriptors.annotated(FieldAnnotation.class,
                Descriptors.tagged(2, Descriptors.annotated(FieldAnnotation.class, new FieldAnnotationValue(1)))));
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
