/*
 * Runnable that acts on a SchemaConfig according to kind: it enables it, disables it, or finishes
 * terminating the config's channel.
 */
package unnamed;

public final class ChannelTask implements Runnable {
    public final int kind;
    public final SchemaConfig owner;

    public ChannelTask(SchemaConfig owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                owner.setEnabled(true);
                break;
            case 1:
                owner.setEnabled(false);
                break;
            // Any kind other than 0 or 1 finishes termination. It requires that shutdown was
            // already requested, or checkState throws IllegalStateException.
            default:
                ManagedChannelCore channel = (ManagedChannelCore) owner.channel;
                com.google.common.base.Preconditions.checkState(channel.shutdownRequested.get(),
                        "Channel must have been shut down");
                // Marks the channel as terminating, then updates its state, cancels pending work
                // and reports termination, in that order.
                channel.terminating = true;
                channel.updateState(false);
                ManagedChannelCore.cancelPending(channel);
                ManagedChannelCore.notifyTerminated(channel);
                break;
        }
    }
}
