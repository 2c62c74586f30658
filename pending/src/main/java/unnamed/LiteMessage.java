package unnamed;

public final class LiteMessage extends ForwardingDelegate {
    public static final int DEFAULT_VALUE = 0;
    private static volatile MessageParser2 cachedParser;
    private static final LiteMessage defaultInstance;
    private String label = "";
    private ListFactory items = ArrayBackedList.EMPTY;

    static {
        LiteMessage liteMessage = new LiteMessage();
        defaultInstance = liteMessage;
        ForwardingDelegate.registerDefault(LiteMessage.class, liteMessage);
    }

    // Dispatches the lite-runtime operations: new instance, builder, message info, default instance, parser, initialized flag.
    @Override
    public final Object dispatchMethod(int methodToInvoke) {
        switch (DispatchSwitchMap.CASES[methodToInvoke - 1]) {
            case 1:
                return new LiteMessage();
            case 2:
                return new MessageBuilder3(defaultInstance);
            case 3:
                return new MessageInfo3(defaultInstance, "", new Object[]{"", "", ProtoSettings.class});
            case 4:
                return defaultInstance;
            case 5:
                MessageParser2 parser = cachedParser;
                MessageParser2 parser2 = parser;
                if (parser == null) {
                    synchronized (LiteMessage.class) {
                        parser = cachedParser;
                        parser2 = parser;
                        if (parser == null) {
                            MessageParser2 messageLiteParser = new DefaultParser2();
                            parser = messageLiteParser;
                            parser2 = messageLiteParser;
                            cachedParser = messageLiteParser;
                        }
                    }
                    return parser2;
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }
}
