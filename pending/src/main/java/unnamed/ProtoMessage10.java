package unnamed;

import java.util.Objects;

public final class ProtoMessage10 extends ForwardingDelegate {
    private static final ProtoMessage10 DEFAULT_INSTANCE;
    private static volatile MessageParser2 parser;
    private int bitField;
    private ByteChunk payload = ByteChunk.EMPTY;

    static {
        ProtoMessage10 defaultInstance = new ProtoMessage10();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefault(ProtoMessage10.class, defaultInstance);
    }

    public ProtoMessage10() {
    }

    public static ProtoMessage10 parseFrom(ByteChunk bytes, ExtensionLookup extensions) throws MessageParseException {
        return (ProtoMessage10) ForwardingDelegate.parseMessage(DEFAULT_INSTANCE, bytes, extensions);
    }

    public static ActionBuilder newBuilder() {
        return (ActionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.ForwardingDelegate
    public final Object handle(int i) {
        switch (ActionOrdinalMap.ordinalMap[i - 1]) {
            case 1:
                return new ProtoMessage10();
            case 2:
                return new ActionBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo3(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser2 messageParser2 = parser;
                if (messageParser2 == null) {
                    synchronized (ProtoMessage10.class) {
                        messageParser2 = parser;
                        if (messageParser2 == null) {
                            messageParser2 = new DefaultParser2();
                            parser = messageParser2;
                        }
                    }
                }
                return messageParser2;
            case 6:
                break;
            default:
                throw null;
        }
        return (byte) 1;
    }

    public final int getBitField() {
        return bitField;
    }

    public static void setPayload(ProtoMessage10 protoMessage10, LiteralBytes bytes) {
        Objects.requireNonNull(bytes);
        protoMessage10.payload = bytes;
    }

    public static MessageParser2 getParser() {
        return (MessageParser2) DEFAULT_INSTANCE.handle(7);
    }

    public final ByteChunk getPayload() {
        return payload;
    }
}
