package unnamed;

public final class AudioVideoCounts extends BuilderParent {
    public static final int NUM_AUDIOS_FIELD_NUMBER = 1;
    public static final int NUM_VIDEOS_FIELD_NUMBER = 2;
    private static final AudioVideoCounts DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int numAudios_;
    private int numVideos_;

    static {
        AudioVideoCounts audioVideoCounts = new AudioVideoCounts();
        DEFAULT_INSTANCE = audioVideoCounts;
        BuilderParent.registerDefault(AudioVideoCounts.class, audioVideoCounts);
    }

    @Override
    public final Object dynamicMethod(int action) {
        return switch (StringFormats.ordinal(action)) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                Object[] args = {
                        "numAudios_",
                        "numVideos_"
                };
                yield new RawMessageInfo2(DEFAULT_INSTANCE, "", args);
            }
            case 3 -> new AudioVideoCounts();
            case 4 -> new HandleWrapper(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AudioVideoCounts.class) {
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
