/*
 * A placeholder balancer that rejects address updates and reports resolver errors through its
 * owner's helper.
 */
package unnamed;

import io.grpc.ConnectivityState;
import io.grpc.LoadBalancer;

/**
 * gRPC-util's GracefulSwitchLoadBalancer default balancer (its anonymous class), which stands in
 * the empty slots.
 */
public final class NoopLoadBalancer extends LoadBalancer {
  public final GracefulSwitchBalancer owner;

  public NoopLoadBalancer(GracefulSwitchBalancer owner) {
    this.owner = owner;
  }

  @Override
  public void handleResolvedAddresses(ResolvedAddresses resolvedAddresses) {
    // Addresses that arrive before a real policy is chosen are a usage error, so this throws.
    throw new IllegalStateException(
        "GracefulSwitchLoadBalancer must switch to a load balancing policy before handling"
            + " ResolvedAddresses");
  }

  @Override
  public void handleNameResolutionError(io.grpc.Status error) {
    // Each pick then fails with the resolver's status while the channel reports TRANSIENT_FAILURE.
    owner.helper.updateBalancingState(
        ConnectivityState.TRANSIENT_FAILURE, new FixedResultPicker(PickResult.withError(error)));
  }

  @Override
  public void shutdown() {}
}
