package unnamed;

public final class MessageTypeEncoder implements aP0 {
    public static final MessageTypeEncoder INSTANCE = new MessageTypeEncoder();

    static {
        Class<MessageType> type = MessageType.class;
        BindingRegistry.finish(TypeBindings.bindClass(MessageType.class, TypeBindings.tagged(2, TypeBindings.bindClass(type, new MessageTypeSelector(1)))));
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
