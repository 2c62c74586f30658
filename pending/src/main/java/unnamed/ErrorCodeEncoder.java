package unnamed;

public final class ErrorCodeEncoder implements aP0 {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        Class<ErrorCodeType> type = ErrorCodeType.class;
        BindingRegistry.finish(TypeBindings.bindType(ErrorCodeType.class, BindingRegistry.tagged(2, TypeBindings.bindType(type, new ErrorCodeSelector(1)))));
    }

    // Encoding this type always fails.
    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            bP0 context = (bP0) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
