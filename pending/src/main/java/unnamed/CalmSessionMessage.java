package unnamed;

public final class CalmSessionMessage extends LiteMessageBase {
    private static final CalmSessionMessage defaultInstance = new CalmSessionMessage();
    private int bitField0;
    private ProtoList unknownFields = ProtoLists.EMPTY;
    private SettingsMessage settings;
    private SessionInfoMessage sessionInfo;

    static {
        LiteMessageBase.registerDefault(CalmSessionMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int action) {
        return switch (action) {
            case 1 -> (byte) 1;
            case 3 -> {
                Object[] args = {
                        "",
                        "",
                        "",
                        SessionEntryMessage.class,
                        ""
                };
                yield new SchemaInfo(defaultInstance, "", args);
            }
            case 4 -> new CalmSessionMessage();
            case 5 -> new CalmSessionMessageBuilder(defaultInstance);
            case 6 -> defaultInstance;
            default -> null;
        };
    }

    public final SettingsMessage getSettingsOrDefault() {
        SettingsMessage value = this.settings;
        return value == null ? SettingsMessage.getDefaultInstance() : value;
    }
}
