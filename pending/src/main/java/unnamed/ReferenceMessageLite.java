package unnamed;

public final class ReferenceMessageLite extends ForwardingBase {
    public ReferenceMessageLite(ForwardingDelegate delegate) {
        super(delegate);
    }
}
