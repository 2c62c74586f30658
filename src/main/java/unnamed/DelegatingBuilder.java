/*
 * Protobuf lite builder that hands its parent message straight to the library Builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DelegatingBuilder extends GeneratedMessageLite.Builder {
    public DelegatingBuilder(GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
