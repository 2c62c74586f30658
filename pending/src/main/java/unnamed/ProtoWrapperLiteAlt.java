package unnamed;

public final class ProtoWrapperLiteAlt extends ForwardingBase {
    public ProtoWrapperLiteAlt(ForwardingDelegate forwardingDelegate) {
        super(forwardingDelegate);
    }
}
