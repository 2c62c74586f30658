package unnamed;

public final class ProtoBuilder3 extends ForwardingBase {
    public ProtoBuilder3(ForwardingDelegate forwardingDelegate) {
        super(forwardingDelegate);
    }
}
