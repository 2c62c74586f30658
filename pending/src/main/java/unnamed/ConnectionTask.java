/*
 * Runnable that applies one of three actions to a subchannel, picked by the variant code given at
 * construction. Code 0 starts connecting once a backoff delay has run out. Code 1 starts
 * connecting on request, but only from IDLE. Any other code logs termination and detaches the
 * subchannel from the channel that owns it.
 */
package unnamed;

public final class ConnectionTask implements Runnable {
    public final int variant;
    public final SubchannelRef transport;

    public ConnectionTask(SubchannelRef subchannelRef, int i) {
        this.variant = i;
        this.transport = subchannelRef;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                SubchannelRef subchannelRef = this.transport;
                // Clearing reconnectTask first records that no backoff is pending any more once
                // this task has fired.
                subchannelRef.reconnectTask = null;
                subchannelRef.channelLogger.log(2, "CONNECTING after backoff");
                SubchannelRef.setState(subchannelRef, ConnectivityState.CONNECTING);
                SubchannelRef.startTransport(subchannelRef);
                return;
            }
            case 1: {
                SubchannelRef subchannelRef = this.transport;
                // Only an IDLE subchannel starts connecting; in any other state the request does
                // nothing, so a second request made while CONNECTING starts no second transport.
                if (subchannelRef.stateInfo.state == ConnectivityState.IDLE) {
                    subchannelRef.channelLogger.log(2, "CONNECTING as requested");
                    SubchannelRef.setState(subchannelRef, ConnectivityState.CONNECTING);
                    SubchannelRef.startTransport(subchannelRef);
                    return;
                }
                return;
            }
            default: {
                SubchannelRef subchannelRef = this.transport;
                subchannelRef.channelLogger.log(2, "Terminated");
                SubchannelCallback callback = (SubchannelCallback) subchannelRef.callbackHolder.callback;
                callback.channel.A.remove(subchannelRef);
                ManagedChannelImpl channel = callback.channel;
                channel.P.entries.remove(Long.valueOf(subchannelRef.getLogId().id));
                ManagedChannelImpl.n(channel);
                return;
            }
        }
    }
}
