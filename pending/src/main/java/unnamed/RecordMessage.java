package unnamed;

public final class RecordMessage extends ForwardingDelegate {
    private static volatile MessageParser2 PARSER;
    private static final RecordMessage defaultInstance = new RecordMessage();
    private int count;
    private int flags;

    public final int getCount() {
        return this.count;
    }

    public final int getFlags() {
        return this.flags;
    }

    public static void setCount(RecordMessage message, int value) {
        message.count = value;
    }

    @Override
    public final Object dispatch(int method) {
        switch(EnumIndexMap.indexMap[method - 1]) {
            case 1:
                return new RecordMessage();
            case 2:
                return new DelegatingWrapper5(defaultInstance);
            case 3: {
                Object[] objects = {"", ""};
                return new MessageInfo3(defaultInstance, "", objects);
            }
            case 4:
                return defaultInstance;
            case 5: {
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized(RecordMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser2();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static DelegatingWrapper5 newBuilder() {
        return (DelegatingWrapper5) defaultInstance.newBuilderInstance();
    }

    public static RecordMessage parseFrom(MessageInput input, ExtensionLookup extensions) throws InvalidMessageException {
        return (RecordMessage) ForwardingDelegate.parseDelegate(defaultInstance, input, extensions);
    }

    static {
        ForwardingDelegate.registerDefaultInstance(RecordMessage.class, defaultInstance);
    }
}
