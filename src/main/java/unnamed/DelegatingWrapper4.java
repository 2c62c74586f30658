/*
 * Protobuf lite Builder subclass that only hands its parent message to the superclass constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DelegatingWrapper4 extends GeneratedMessageLite.Builder {
    public DelegatingWrapper4(GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
