/*
 * gRPC subchannel picker that makes no choice for any call. All instances compare equal and share
 * the class hash code, which keeps equals and hashCode consistent.
 */
package unnamed;

public final class NoOpHandler extends io.grpc.LoadBalancer.SubchannelPicker {
    @Override
    public final io.grpc.LoadBalancer.PickResult pickSubchannel(io.grpc.LoadBalancer.PickSubchannelArgs args) {
        return io.grpc.LoadBalancer.PickResult.withNoResult();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NoOpHandler;
    }

    @Override
    public final int hashCode() {
        return NoOpHandler.class.hashCode();
    }
}
