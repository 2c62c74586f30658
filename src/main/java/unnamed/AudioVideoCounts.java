/*
 * Defines a protobuf-lite message with two int fields, numAudios_ and numVideos_, whose default
 * instance is created and registered with GeneratedMessageBase when the class loads. dynamicMethod
 * maps the action through StringFormats.ordinal and returns what the base class requests. That
 * includes fresh instances, a HandleWrapper builder seeded with the default, the default itself,
 * and a parser created once under a lock.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class AudioVideoCounts extends GeneratedMessageBase {
    public static final int NUM_AUDIOS_FIELD_NUMBER = 1;
    public static final int NUM_VIDEOS_FIELD_NUMBER = 2;
    private static final AudioVideoCounts DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Unset int fields stay at 0, the default for both counts.
     */
    private int numAudios_;
    private int numVideos_;

    static {
        AudioVideoCounts audioVideoCounts = new AudioVideoCounts();
        DEFAULT_INSTANCE = audioVideoCounts;
        GeneratedMessageBase.registerDefault(AudioVideoCounts.class, audioVideoCounts);
    }

    @Override
    public final Object dynamicMethod(int action, GeneratedMessageBase argument) {
        return switch (StringFormats.ordinal(action)) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                // The names are listed as numAudios_ then numVideos_, in the same order as field
                // numbers 1 and 2.
                Object[] args = {
                        "numAudios_",
                        "numVideos_"
                };
                yield newMessageInfo(DEFAULT_INSTANCE, "", args);
            }
            case 3 -> new AudioVideoCounts();
            case 4 -> new HandleWrapper(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // The volatile field is read once without a lock and re-read under the class lock,
                // so only one parser is ever published.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AudioVideoCounts.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            // Ordinals outside 0 to 6 throw instead of returning null.
            default -> throw new UnsupportedOperationException();
        };
    }
}
