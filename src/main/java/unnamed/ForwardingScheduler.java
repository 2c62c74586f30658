/*
 * Lets a gRPC LoadBalancer.Helper be built on top of another helper: subclasses supply delegate(),
 * and each method shown hands its arguments and result straight through to that helper.
 */
package unnamed;

import io.grpc.ChannelCredentials;
import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;
import io.grpc.LoadBalancer;
import java.util.concurrent.ScheduledExecutorService;

// Forwards every call to the delegate
public abstract class ForwardingScheduler extends LoadBalancer.Helper {
    /**
     * Called anew on each forwarded call; nothing here caches the result.
     */
    public abstract LoadBalancer.Helper delegate();


    @Override
    public final String toString() {
        // The description of this object gets the delegate added under the name delegate before it
        // is rendered.
        DescriptionBuilder description = TypeDescriptors2.describe(this);
        description.add(delegate(), "delegate");
        return description.toString();
    }


    @Override
    public final ChannelCredentials getChannelCredentials() {
        return delegate().getChannelCredentials();
    }


    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return delegate().getScheduledExecutorService();
    }

    @Override
    public final ChannelLogger getChannelLogger() {
        return delegate().getChannelLogger();
    }

    @Override
    public final void refreshNameResolution() {
        delegate().refreshNameResolution();
    }

    /**
     * Unlike the final methods above, this and createSubchannel can be overridden by subclasses to
     * change what is passed on.
     */
    @Override
    public void updateBalancingState(ConnectivityState connectivityState, LoadBalancer.SubchannelPicker picker) {
        delegate().updateBalancingState(connectivityState, picker);
    }

    @Override
    public LoadBalancer.Subchannel createSubchannel(LoadBalancer.CreateSubchannelArgs callParams) {
        return delegate().createSubchannel(callParams);
    }
}
