/*
 * Protocol buffer lite message with a code, a status and three strings. Its shared default
 * instance is registered when the class loads.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class StatusMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private int code_;
    private int status_;
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    private String label_ = "";
    private String subtitle_ = "";
    private String description_ = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase message) {
        // The switch uses the index minus one: 1 returns the byte 1, 3 the message info, 4 a new
        // empty message, 5 a builder and 6 the default instance. Every other index, including 2,
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusVerifier.ENUM_VERIFIER, "", "", ""});
            case 3:
                return new StatusMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getDescription() {
        return this.description_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    /**
     * Maps stored values 0, 1 and 2 to 1, 2 and 3, and any other stored value ends up as 1.
     * Example: status_ 2 gives 3, and status_ 7 gives 1.
     */
    public final int getStatus() {
        int status = this.status_;
        int number;
        if (status == 0) {
            number = 1;
        } else if (status == 1) {
            number = 2;
        } else if (status == 2) {
            number = 3;
        } else {
            number = 0;
        }
        // Unrecognized values fall back to the first state
        if (number == 0) {
            return 1;
        }
        return number;
    }
}
