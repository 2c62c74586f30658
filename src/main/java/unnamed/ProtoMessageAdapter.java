/*
 * Protobuf-lite builder constructed from a LiteMessage, with no methods of its own.
 */
package unnamed;

public final class ProtoMessageAdapter extends com.google.protobuf.GeneratedMessageLite.Builder {

public ProtoMessageAdapter(LiteMessage messageType) {
super(messageType);
}
}
