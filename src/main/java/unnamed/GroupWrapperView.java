/*
 * A protobuf-lite builder that only passes its message to the superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class GroupWrapperView extends GeneratedMessageLite.Builder {
    public GroupWrapperView(GeneratedMessageBase builder) {
        super(builder);
    }
}
