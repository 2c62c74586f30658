/*
 * Protobuf lite builder whose only behavior is handing the given message to the
 * GeneratedMessageLite.Builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class HighlightMessageLite extends GeneratedMessageLite.Builder {
    public HighlightMessageLite(GeneratedMessageBase delegate) {
        super(delegate);
    }
}
