/*
 * Protobuf lite builder that just passes its parent message to the base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class HandleWrapper extends GeneratedMessageLite.Builder {
    public HandleWrapper(GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
