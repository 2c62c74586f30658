package unnamed;

public final class HighlightMessageLite extends ForwardingBase {
    public HighlightMessageLite(ForwardingDelegate delegate) {
        super(delegate);
    }
}
