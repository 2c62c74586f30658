package unnamed;

/**
 * Stateless shared instance. encode never returns normally.
 */
public final class EmptyEncoder implements ObjectEncoder {
    public static final EmptyEncoder INSTANCE;

    // Always throws: a null value fails with a NullPointerException, any other value with a ClassCastException.
    @Override
    public void encode(final Object object, final Object context) {
        if (object == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        EmptyEncoder instance = new EmptyEncoder();
        INSTANCE = instance;
        // Runs once at class load, after INSTANCE is already assigned.
        Registry2.register(ProtoMaps.singletonMap(ProtobufFieldAnnotation.class, new ArityAdapter(1)));
    }
}
