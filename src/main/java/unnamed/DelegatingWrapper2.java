/*
 * Protobuf lite builder that passes builderParent straight to GeneratedMessageLite.Builder and
 * adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DelegatingWrapper2 extends GeneratedMessageLite.Builder {
    public DelegatingWrapper2(final GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
