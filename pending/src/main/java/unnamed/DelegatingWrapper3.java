package unnamed;

public final class DelegatingWrapper3 extends CleanupBase {
    public DelegatingWrapper3(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
