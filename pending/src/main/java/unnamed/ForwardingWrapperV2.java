package unnamed;

public final class ForwardingWrapperV2 extends ForwardingBase {
    public ForwardingWrapperV2(ForwardingDelegate delegate) {
        super(delegate);
    }
}
