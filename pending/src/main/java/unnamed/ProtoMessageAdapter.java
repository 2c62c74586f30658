package unnamed;

public final class ProtoMessageAdapter extends LiteMessageBuilder {

public ProtoMessageAdapter(LiteMessage messageType) {
super(messageType);
}
}
