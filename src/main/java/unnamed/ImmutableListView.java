/*
 * Protobuf lite builder that only hands its message instance to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ImmutableListView extends GeneratedMessageLite.Builder {
    public ImmutableListView(GeneratedMessageBase delegate) {
        super(delegate);
    }
}
