/*
 * Wraps a current and a pending gRPC load balancer, and sends the four forwarding calls to
 * whichever delegate() picks. switchTo builds the pending balancer from a factory with a
 * SwapDeferredHelper. Unless swapDeferred is set, it promotes that balancer at once through
 * swapDelegates. swapDelegates publishes the pending state and picker, then shuts the old current
 * balancer down. noopDelegate marks an empty slot.
 */
package unnamed;

import io.grpc.ConnectivityState;
import io.grpc.LoadBalancer;
import io.grpc.LoadBalancer.FixedResultPicker;
import io.grpc.LoadBalancer.PickResult;

/** A load balancer that gracefully swaps to a new balancing policy. */
public final class GracefulSwitchBalancer extends LoadBalancer {
  public static final FixedResultPicker INITIAL_PICKER = new FixedResultPicker(PickResult.withNoResult());

  public final NoopLoadBalancer noopDelegate = new NoopLoadBalancer(this);
  public final ForwardingScheduler helper;

  public LoadBalancer currentDelegate = noopDelegate;
  public LoadBalancer.Factory currentFactory;

  public LoadBalancer pendingDelegate = noopDelegate;
  public LoadBalancer.Factory pendingFactory;
  public ConnectivityState pendingState;
  public LoadBalancer.SubchannelPicker pendingPicker;
  /**
   * When true, switchTo leaves the new balancer pending instead of calling swapDelegates.
   */
  public boolean swapDeferred;

  public GracefulSwitchBalancer(ForwardingScheduler hostHelper) {
    this.helper = hostHelper;
  }

  @Override
  public final boolean canHandleEmptyAddressListFromNameResolution() {
    return delegate().canHandleEmptyAddressListFromNameResolution();
  }

  @Override
  public final void handleNameResolutionError(io.grpc.Status error) {
    delegate().handleNameResolutionError(error);
  }

  @Override
  public final void handleResolvedAddresses(LoadBalancer.ResolvedAddresses resolvedAddresses) {
    delegate().handleResolvedAddresses(resolvedAddresses);
  }

  @Override
  public final void requestConnection() {
    delegate().requestConnection();
  }

  @Override
  public final void shutdown() {
    // Both slots are shut down; a slot holding noopDelegate sends its call to the no-op balancer.
    pendingDelegate.shutdown();
    currentDelegate.shutdown();
  }

  public final LoadBalancer delegate() {
    // The identity check against noopDelegate makes calls fall back to the current balancer once
    // the pending slot is reset.
    return pendingDelegate == noopDelegate ? currentDelegate : pendingDelegate;
  }

  public final void swapDelegates() {
    // The pending state and picker go to the helper before the old balancer is shut down.
    helper.updateBalancingState(pendingState, pendingPicker);
    currentDelegate.shutdown();
    currentDelegate = pendingDelegate;
    currentFactory = pendingFactory;
    pendingDelegate = noopDelegate;
    pendingFactory = null;
  }

  public final void switchTo(LoadBalancer.Factory newBalancerFactory) {
    com.google.common.base.Preconditions.checkNotNull(newBalancerFactory, "newBalancerFactory");
    // Asking again for the pending factory returns early, so the pending balancer is not rebuilt.
    if (newBalancerFactory.equals(pendingFactory)) {
      return;
    }
    // Any earlier pending balancer is discarded, and the pending state is reset to CONNECTING with
    // INITIAL_PICKER.
    pendingDelegate.shutdown();
    pendingDelegate = noopDelegate;
    pendingFactory = null;
    pendingState = ConnectivityState.CONNECTING;
    pendingPicker = INITIAL_PICKER;

    // Switching back to the current factory stops here, with no pending balancer left.
    if (newBalancerFactory.equals(currentFactory)) {
      return;
    }

    SwapDeferredHelper pendingHelper = new SwapDeferredHelper(this);
    LoadBalancer balancer = newBalancerFactory.newLoadBalancer(pendingHelper);
    // The helper gets its delegate only after the factory returns, because the balancer does not
    // exist during its own construction.
    pendingHelper.delegate = balancer;
    pendingDelegate = balancer;
    pendingFactory = newBalancerFactory;
    if (!swapDeferred) {
      swapDelegates();
    }
  }

  @Override
  public final String toString() {
    DescriptionBuilder toStringHelper = TypeDescriptors2.describe(this);
    toStringHelper.add(delegate(), "delegate");
    return toStringHelper.toString();
  }
}
