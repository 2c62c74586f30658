package unnamed;

public final class FieldHandlerRegistry implements BiHandler {
    public static final FieldHandlerRegistry INSTANCE = new FieldHandlerRegistry();

    static {
        Registry.RegistryInit(Builders.bindNested(ErrorCodeType.class, Registry.withTag(3, Builders.bindNested(ErrorCodeType.class, Registry.withTag(2, Builders.bindNested(ErrorCodeType.class, new ConverterB(1)))))));
    }

    @Override
    public final void handleMismatch(Object obj, Object obj2) {
        if (obj == null) {
            HandlerArgument argument = (HandlerArgument) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
