package unnamed;

public final class SpeakerListMessage extends Gg0 {
    public static final int SPEAKERS_FIELD_NUMBER = 1;
    private static final SpeakerListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private MessageList speakers_ = ArrayMessageList.EMPTY;

    static {
        SpeakerListMessage speakerListMessage = new SpeakerListMessage();
        DEFAULT_INSTANCE = speakerListMessage;
        Gg0.registerDefault(SpeakerListMessage.class, speakerListMessage);
    }

    public static SpeakerListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int method) {
        switch (StringFormats.methodOrdinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"speakers_", SpeakerMessage.class};
                SpeakerListMessage speakerListMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo2(speakerListMessage, "", objects);
            }
            case 3:
                return new SpeakerListMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser protoParsers = PARSER;
                if (protoParsers == null) {
                    synchronized (SpeakerListMessage.class) {
                        protoParsers = PARSER;
                        if (protoParsers == null) {
                            protoParsers = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = protoParsers;
                        }
                    }
                }
                return protoParsers;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final MessageList getSpeakersList() {
        return this.speakers_;
    }
}
