package unnamed;

public final class SettingsMessage3 extends ForwardingDelegate {
    private static volatile MessageParser2 PARSER;
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
    private int bitField0_;
    private int version_;
    private Settings2 settings_;

    static {
        ForwardingDelegate.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage3 parseFrom(ParseInput data, ParseRegistry extensionRegistry)
            throws MessageParseException {
        return (SettingsMessage3) ForwardingDelegate.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setSettings(SettingsMessage3 message, Settings2 value) {
        message.settings_ = value;
        message.bitField0_ |= 1;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser2 parser() {
        return (MessageParser2) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (SettingsMessageSwitch.methodCases[i - 1]) {
            case 1: {
                return new SettingsMessage3();
            }
            case 2: {
                return new SettingsBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                Object[] objects = {"", "", ""};
                SettingsMessage3 defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            default: {
                throw null;
            }
        }
    }

    public final int getVersion() {
        return version_;
    }

    public final Settings2 getSettings() {
        Settings2 settings = this.settings_;
        return settings == null ? Settings2.getDefaultInstance() : settings;
    }
}
