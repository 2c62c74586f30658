/*
 * A protobuf-lite builder for a GeneratedMessageBase, adding nothing to the inherited builder.
 */
package unnamed;

public final class PlainMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public PlainMessageBuilder(GeneratedMessageBase message) {
        super(message);
    }
}
