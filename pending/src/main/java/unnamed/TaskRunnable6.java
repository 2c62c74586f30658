package unnamed;

public final class TaskRunnable6 implements Runnable {
    public final int kind;
    public final ChannelRecord record;

    public TaskRunnable6(ChannelRecord channelRecord, int kind) {
        this.kind = kind;
        this.record = channelRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 reposts itself as kind 1 on the default handler. Kind 1 refreshes unless the
        // record is stopped when it runs.
        switch (this.kind) {
            case 0:
                ChannelRecord channelRecord = this.record;
                channelRecord.getClass();
                SingletonProvider.getDefaultHandler().execute(new TaskRunnable6(channelRecord, 1));
                return;
            default:
                ChannelRecord current = this.record;
                if (!current.stopped) {
                    current.refresh();
                }
                return;
        }
    }
}
