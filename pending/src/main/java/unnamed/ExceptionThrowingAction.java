package unnamed;

public final class ExceptionThrowingAction implements ObjectEncoder {
    public static final ExceptionThrowingAction INSTANCE;

    static {
        ExceptionThrowingAction exceptionThrowingAction = new ExceptionThrowingAction();
        INSTANCE = exceptionThrowingAction;
        Registry2.RegistryInit(EncoderBuilder.forClass(EventMessage.class, new ConstantSerializer(1)));
    }

    // Always fails: a null value throws NullPointerException, any other value ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            // This cast runs before the throw, so a null obj with a non-EncodingContext obj2
            // throws ClassCastException instead.
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
