/*
 * Protobuf-lite builder that only forwards the given message to the library's builder base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderLite extends GeneratedMessageLite.Builder {
    public ProtoBuilderLite(GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
