/*
 * Protobuf-lite builder over a GeneratedMessageBase, with no methods of its own.
 */
package unnamed;

public final class ProtoMessageWrapper extends com.google.protobuf.GeneratedMessageLite.Builder {

public ProtoMessageWrapper(GeneratedMessageBase messageType) {
super(messageType);
}
}
