/*
 * Passes the given message straight to the protobuf-lite builder base, with no added behavior.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class EcdhKeyBuilderV2 extends GeneratedMessageLite.Builder {
    public EcdhKeyBuilderV2(GeneratedMessageBase builder) {
        super(builder);
    }
}
