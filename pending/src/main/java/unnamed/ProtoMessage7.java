package unnamed;

import java.util.Objects;

public final class ProtoMessage7 extends ForwardingDelegate {
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    private int flags;
    private ByteSequence payload;

    static {
        ProtoMessage7 proto = new ProtoMessage7();
        DEFAULT_INSTANCE = proto;
        ForwardingDelegate.registerDefaultInstance(ProtoMessage7.class, proto);
    }

    public ProtoMessage7() {
        this.payload = ByteSequence.EMPTY;
    }

    public static ProtoMessage7 parseFrom(ByteSequence input, ExtensionLookup registry) throws InvalidMessageException {
        return (ProtoMessage7) ForwardingDelegate.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }

    public final int getFlags() {
        return this.flags;
    }

    public final ByteSequence getPayload() {
        return this.payload;
    }

    public static void setPayload(ProtoMessage7 instance, LiteralByteSequence payloadValue) {
        Objects.requireNonNull(payloadValue);
        instance.payload = payloadValue;
    }

    public static ProtoMessage7Builder newBuilder() {
        return (ProtoMessage7Builder) DEFAULT_INSTANCE.createBuilder();
    }

	public static MessageParser2 parser() {
        return (MessageParser2) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    @Override 
    public final Object dynamicMethod(int methodToInvoke) {
        int ordinal = methodToInvoke - 1;
        switch (RhythmSwitchMap.ordinalMap[ordinal]) {
            case 1: 
                return new ProtoMessage7();
            case 2: 
                return new ProtoMessage7Builder(DEFAULT_INSTANCE);
            case 3: 
                Object[] objs = {"", ""};
                return new MessageInfo3(DEFAULT_INSTANCE, "", objs);
            case 4: 
                return DEFAULT_INSTANCE;
            case 5: 
                // Lazily created parser, double-checked under the class lock
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage7.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6: 
                return (byte) 1;
            default: 
                throw null;
        }
    }
}
