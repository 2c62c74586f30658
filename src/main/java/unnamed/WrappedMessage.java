/*
 * Protobuf-lite builder that starts from the message given to its constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrappedMessage extends GeneratedMessageLite.Builder {
    public WrappedMessage(GeneratedMessageLite datum) {
        super(datum);
    }
}
