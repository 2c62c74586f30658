/*
 * Protobuf-lite builder that passes the given message to the library builder base and adds nothing
 * else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderFull extends GeneratedMessageLite.Builder {
    public ProtoBuilderFull(GeneratedMessageBase builderParent) {
        super(builderParent);
    }
}
