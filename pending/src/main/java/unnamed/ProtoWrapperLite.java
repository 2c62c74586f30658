package unnamed;

public final class ProtoWrapperLite extends ForwardingBase {
    public ProtoWrapperLite(ForwardingDelegate forwardingDelegate) {
        super(forwardingDelegate);
    }
}
