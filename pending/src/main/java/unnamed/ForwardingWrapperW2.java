package unnamed;

public final class ForwardingWrapperW2 extends ForwardingBase {
    public ForwardingWrapperW2(ForwardingDelegate delegate) {
        super(delegate);
    }
}
