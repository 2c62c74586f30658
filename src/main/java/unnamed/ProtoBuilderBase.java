/*
 * Protobuf-lite builder that only hands its owning message to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderBase extends GeneratedMessageLite.Builder {
    public ProtoBuilderBase(GeneratedMessageBase builderOwner) {
        super(builderOwner);
    }
}
