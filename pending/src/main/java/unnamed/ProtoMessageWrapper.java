package unnamed;

public final class ProtoMessageWrapper extends LiteMessageBuilder {

public ProtoMessageWrapper(LiteMessage messageType) {
super(messageType);
}
}
