package unnamed;

import com.google.common.flogger.backend.MessageUtils;

/**
 * The copy's message being formatted (Flogger's BaseMessageFormatter: its out buffer, and its
 * private appendInvalid for an argument that does not fit its format).
 */
public final class FormatContext {
    public final StringBuilder builder;

    public FormatContext(StringBuilder builder) {
        this.builder = builder;
    }

    public static void appendMismatch(StringBuilder out, Object value, String format) {
        out.append("[INVALID: format=")
                .append(format)
                .append(", type=")
                .append(value.getClass().getCanonicalName())
                .append(", value=")
                .append(MessageUtils.safeToString(value))
                .append("]");
    }
}
