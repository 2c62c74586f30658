/*
 * Protobuf lite builder that only forwards its parent message to GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class BasicDelegate extends GeneratedMessageLite.Builder {
    public BasicDelegate(GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
