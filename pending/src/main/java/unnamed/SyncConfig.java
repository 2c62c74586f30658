package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public final class SyncConfig extends NQ1 {
    private static volatile MessageParser2 PARSER;
    private static final SyncConfig DEFAULT_INSTANCE = new SyncConfig();
    private int bitField0;
    private ValueMessage header_;
    private int version_;

    static {
        NQ1.l(SyncConfig.class, DEFAULT_INSTANCE);
    }

    public static SyncConfig parseFrom(uQ1 bytes, HQ1 registry) throws InvalidProtocolBufferException {
        return (SyncConfig) NQ1.h(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setVersion(SyncConfig syncConfig, int i) {
        syncConfig.version_ = i;
    }

    public static void setHeader(SyncConfig syncConfig, ValueMessage valueMessage) {
        syncConfig.header_ = valueMessage;
        syncConfig.bitField0 |= 1;
    }

    public static MutableConfigBuilder newBuilder() {
        return (MutableConfigBuilder) DEFAULT_INSTANCE.o();
    }

    @Override
    public final Object d(int i) {
        switch (SyncConfigSwitchMap.ordinalMap[i - 1]) {
            case 1:
                return new SyncConfig();
            case 2:
                return new MutableConfigBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo3(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser2 messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (SyncConfig.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new DefaultParser2();
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final ValueMessage getHeader() {
        ValueMessage valueMessage = this.header_;
        return valueMessage == null ? ValueMessage.getDefaultInstance() : valueMessage;
    }
}
