/*
 * Builder for protobuf-lite messages that hands its message to the library's base builder.
 */
package unnamed;

public final class ProtoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ProtoBuilder(GeneratedMessageBase generatedMessage) {
        super(generatedMessage);
    }
}
