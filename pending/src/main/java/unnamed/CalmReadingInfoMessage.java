/*
 * Defines a protobuf-lite message with a single message-typed field, info_, whose shared default
 * instance is created and registered with GeneratedMessageBase when the class loads. The base
 * class's generic machinery calls dynamicMethod to get what it needs by action: a constant answer,
 * the schema description, fresh instances, a builder seeded with the default, the default itself,
 * and a parser that is built lazily on first use.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class CalmReadingInfoMessage extends GeneratedMessageBase {
    public static final int INFO_FIELD_NUMBER = 1;
    private static final CalmReadingInfoMessage DEFAULT_INSTANCE;
    /**
     * Volatile so a parser published by one thread is fully visible to others that read it without
     * holding the class lock.
     */
    private static volatile Parser PARSER;
    private ReadingInfo info_;

    static {
        CalmReadingInfoMessage infoMessage = new CalmReadingInfoMessage();
        DEFAULT_INSTANCE = infoMessage;
        // Registration happens in the static initializer, so the default exists before any action
        // can ask for it.
        GeneratedMessageBase.registerDefault(CalmReadingInfoMessage.class, infoMessage);
    }

    @Override
    public final Object dynamicMethod(int action, GeneratedMessageBase argument) {
        // The raw action is first converted by StringFormats.ordinal, and the switch runs on that
        // value; ordinals 0 to 6 are handled here.
        return switch (StringFormats.ordinal(action)) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                // The field-name list pairs with the schema string passed to newMessageInfo; info_
                // must match the field declared above.
                Object[] args = {
                    "info_"
                };
                yield newMessageInfo(DEFAULT_INSTANCE, "", args);
            }
            case 3 -> new CalmReadingInfoMessage();
            case 4 -> new CalmReadingInfoMessageBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // Double-checked locking: the volatile field is read once without a lock and
                // re-read under the class lock, so racing threads share one parser instead of each
                // creating its own.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CalmReadingInfoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            // Any ordinal outside 0 to 6 throws rather than returning null.
            default -> throw new UnsupportedOperationException();
        };
    }
}
