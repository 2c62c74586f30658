/*
 * Hands the given message to the protobuf-lite builder base and adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class EcdhKeyBuilder extends GeneratedMessageLite.Builder {
    public EcdhKeyBuilder(GeneratedMessageBase builder) {
        super(builder);
    }
}
