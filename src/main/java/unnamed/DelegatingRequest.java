/*
 * Protobuf-lite builder that only hands its starting message to the GeneratedMessageLite.Builder
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DelegatingRequest extends GeneratedMessageLite.Builder {
    public DelegatingRequest(GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
