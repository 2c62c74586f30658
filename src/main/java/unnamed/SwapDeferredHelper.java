/*
 * Routes one balancer's state updates through the owner's graceful switch, while the other calls
 * shown go to owner.helper. Updates from the pending balancer are held on the owner and swap it in
 * once it reports READY. Updates from the current balancer pass through to owner.helper, unless it
 * has left READY while a real pending balancer waits, which also swaps. Updates from a balancer
 * that is neither pending nor current are dropped.
 */
package unnamed;

import io.grpc.ConnectivityState;
import io.grpc.EquivalentAddressGroup;
import io.grpc.LoadBalancer;
import io.grpc.ManagedChannel;

/**
 * gRPC-util's GracefulSwitchLoadBalancer.PendingHelper, the helper each new balancer gets. delegate
 * is the balancer it serves.
 */
public final class SwapDeferredHelper extends ForwardingScheduler {
  public final GracefulSwitchBalancer owner;
  public LoadBalancer delegate;

  public SwapDeferredHelper(GracefulSwitchBalancer owner) {
    this.owner = owner;
  }

  @Override
  public LoadBalancer.Helper delegate() {
    return owner.helper;
  }

  @Override
  public ManagedChannel createOobChannel(EquivalentAddressGroup eag, String authority) {
    return delegate().createOobChannel(eag, authority);
  }

  @Override
  public String getAuthority() {
    return delegate().getAuthority();
  }

  @Override
  public void updateBalancingState(ConnectivityState newState, LoadBalancer.SubchannelPicker newPicker) {
    if (delegate == owner.pendingDelegate) {
      com.google.common.base.Preconditions.checkState(
          owner.swapDeferred, "there's pending lb while current lb has been out of READY");
      owner.pendingState = newState;
      owner.pendingPicker = newPicker;
      if (newState == ConnectivityState.READY) {
        owner.swapDelegates();
      }
    } else if (delegate == owner.currentDelegate) {
      // Tracks whether the current balancer is READY; the pending branch's checkState relies on
      // it.
      owner.swapDeferred = newState == ConnectivityState.READY;
      if (!owner.swapDeferred && owner.pendingDelegate != owner.noopDelegate) {
        // The current balancer left READY, so the pending one takes over.
        owner.swapDelegates();
      } else {
        owner.helper.updateBalancingState(newState, newPicker);
      }
    }
  }
}
