package unnamed;

/**
 * Registers a nested field annotation at class load.
 */
public final class NestedTypeHandler implements FieldValueEncoder {

    public static final NestedTypeHandler INSTANCE = new NestedTypeHandler();

    static {
        Class<ProtoFieldAnnotation> type = ProtoFieldAnnotation.class;
        // Tag 1 is nested inside index 2 of the outer property.
        Registry2.register(EncoderBuilder.property(ProtoFieldAnnotation.class,
                EncoderBuilder.withIndex(2, EncoderBuilder.property(type, new ProtoFieldTag(1)))));
    }

    @Override
    public final void encode(Object obj, Object dataEncoderContext) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) dataEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
