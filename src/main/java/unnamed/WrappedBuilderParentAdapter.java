/*
 * A concrete GeneratedMessageLite builder that hands its GeneratedMessageBase argument straight to
 * the superclass constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrappedBuilderParentAdapter extends GeneratedMessageLite.Builder {
    public WrappedBuilderParentAdapter(GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
