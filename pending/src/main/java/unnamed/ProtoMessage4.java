package unnamed;

import java.util.Objects;

public final class ProtoMessage4 extends NQ1 {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    private int bitField0;
    private int count;
    private CounterMessage settings;
    private uQ1 payload = uQ1.b;

    static {
        ProtoMessage4 protoMessage4 = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage4;
        NQ1.l(ProtoMessage4.class, protoMessage4);
    }

    public static void setPayload(ProtoMessage4 message, xQ1 payload) {
        Objects.requireNonNull(payload);
        message.payload = payload;
    }

    public static void setSettings(ProtoMessage4 message, CounterMessage counterMessage) {
        message.settings = counterMessage;
        message.bitField0 |= 1;
    }

    public static ProtoMessage4Builder newBuilder() {
        return (ProtoMessage4Builder) DEFAULT_INSTANCE.o();
    }

    public static ProtoMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the lite-runtime operation selected by the given method index.
    @Override
    public final Object d(int i) {
        switch (ProtoMethodSwitch.ordinals[i - 1]) {
            case 1:
                return new ProtoMessage4();
            case 2:
                return new ProtoMessage4Builder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage4.class) {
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

    public final int getCount() {
        return count;
    }

    public final CounterMessage getSettings() {
        CounterMessage counterMessage = this.settings;
        return counterMessage == null ? CounterMessage.getDefaultInstance() : counterMessage;
    }

    public final uQ1 getPayload() {
        return payload;
    }
}
