package unnamed;

import java.util.concurrent.ScheduledExecutorService;

// Forwards every call to the delegate
public abstract class ForwardingScheduler extends ForwardingChannel {
    public abstract ForwardingChannel delegate();


    @Override
    public final String toString() {
        DescriptionBuilder description = TypeDescriptors2.describe(this);
        description.add(delegate(), "delegate");
        return description.toString();
    }


    @Override
    public final XF getChannelCredentials() {
        return delegate().getChannelCredentials();
    }


    @Override
    public final ScheduledExecutorService getScheduledExecutor() {
        return delegate().getScheduledExecutor();
    }

    @Override
    public final SerialExecutor getChannelLogger() {
        return delegate().getChannelLogger();
    }

    @Override
    public final void start() {
        delegate().start();
    }

    @Override
    public void startCall(kO connectivityState, Picker picker) {
        delegate().startCall(connectivityState, picker);
    }

    @Override
    public SingleGroupHolder newCall(CallParams callParams) {
        return delegate().newCall(callParams);
    }
}
