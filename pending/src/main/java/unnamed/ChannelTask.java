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
            default:
                ManagedChannelCore channel = (ManagedChannelCore) owner.channel;
                Preconditions3.requireState("Channel must have been shut down",
                        channel.shutdownRequested.get());
                channel.terminating = true;
                channel.updateState(false);
                ManagedChannelCore.cancelPending(channel);
                ManagedChannelCore.notifyTerminated(channel);
                break;
        }
    }
}
