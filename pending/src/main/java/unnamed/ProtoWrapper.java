package unnamed;

public final class ProtoWrapper extends ForwardingBase {

    public ProtoWrapper(ForwardingDelegate forwardingDelegate) {
        super(forwardingDelegate);
    }
}
