/*
 * Protobuf-lite builder that starts from the given GeneratedMessageBase instance and adds nothing
 * of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ContextWrapperImpl extends GeneratedMessageLite.Builder {
    public ContextWrapperImpl(GeneratedMessageBase parent) {
        super(parent);
    }
}
