package unnamed;

public final class CalmReadingInfoMessage extends BuilderParent {
    public static final int INFO_FIELD_NUMBER = 1;
    private static final CalmReadingInfoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private ReadingInfo info_;

    static {
        CalmReadingInfoMessage infoMessage = new CalmReadingInfoMessage();
        DEFAULT_INSTANCE = infoMessage;
        BuilderParent.registerDefault(CalmReadingInfoMessage.class, infoMessage);
    }

    @Override
    public final Object dynamicMethod(int action) {
        return switch (StringFormats.ordinal(action)) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                Object[] args = {
                    "info_"
                };
                yield new RawMessageInfo2(DEFAULT_INSTANCE, "", args);
            }
            case 3 -> new CalmReadingInfoMessage();
            case 4 -> new CalmReadingInfoMessageBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CalmReadingInfoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> throw new UnsupportedOperationException();
        };
    }
}
