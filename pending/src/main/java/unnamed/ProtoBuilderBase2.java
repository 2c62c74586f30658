package unnamed;

public final class ProtoBuilderBase2 extends ForwardingBase {
    public ProtoBuilderBase2(ForwardingDelegate forwardingDelegate) {
        super(forwardingDelegate);
    }
}
