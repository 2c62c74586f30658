package unnamed;

public final class ProtoSettings extends ForwardingDelegate {
    private int flags;
    private String v1 = "";
    private String v2 = "";
    private String v3 = "";
    private boolean enabled;
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;

    // Message runtime hook; the argument selects the operation to perform.
    @Override
    public final Object dispatch(int methodToInvoke) {
        switch (ProtoSettingsSwitchMap.mapping[methodToInvoke - 1]) {
            case 1:
                return new ProtoSettings();
            case 2:
                return new MessageBuilder3(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = {"", "", "", "", ""};
                MessageInfo3 messageInfo = new MessageInfo3(DEFAULT_INSTANCE, "", objects);
                return messageInfo;
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                Byte b = (byte) 1;
                return b;
            default:
                throw null;
        }
    }

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        ForwardingDelegate.registerDefault(ProtoSettings.class, protoSettings);
    }
}
