/*
 * Protobuf lite builder that only forwards its message to the GeneratedMessageLite.Builder
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ReferenceMessageLite extends GeneratedMessageLite.Builder {
    public ReferenceMessageLite(GeneratedMessageBase delegate) {
        super(delegate);
    }
}
