package unnamed;

public final class ProtoBuilder4 extends ForwardingBase {
    public ProtoBuilder4(ForwardingDelegate markerMessage) {
        super(markerMessage);
    }
}
