package unnamed;

public final class ClassCastingRegistry implements BiHandler {
    public static final ClassCastingRegistry INSTANCE = new ClassCastingRegistry();

    static {
        Registry.RegistryInit(Builders.bind(MessageType.class, new ConverterA(1)));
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
