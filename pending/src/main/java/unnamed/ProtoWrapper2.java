package unnamed;

public final class ProtoWrapper2 extends ForwardingBase {
    public ProtoWrapper2(ForwardingDelegate message) {
        super(message);
    }
}
