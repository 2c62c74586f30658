package unnamed;

import androidx.work.multiprocess.RemoteWorkManagerClient;

public final class BindingDiedHandler implements Runnable {

    public final RemoteWorkManagerClient client;

    static {
        WorkerEnqueuer.setTag("SessionHandler");
    }

    public BindingDiedHandler(RemoteWorkManagerClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        long j;
        // e is read before taking the lock on d, so a session started while this thread waited
        // shows up as a different value of e inside the block.
        j = this.client.e;
        SessionConnection connection;
        synchronized (this.client.d) {
            long j2 = this.client.e;
            connection = this.client.a;
            if (connection != null) {
                // Unbind only if no newer session was started while waiting for the lock
                if (j == j2) {
                    WorkerEnqueuer.getLogger().getClass();
                    this.client.b.unbindService(connection);
                    WorkerEnqueuer.getLogger().getClass();
                    RuntimeException exception = new RuntimeException("Binding died");
                    // The future is failed before the callback runs, and both happen while the
                    // lock on d is still held.
                    connection.future.setException(exception);
                    connection.callback.run();
                } else {
                    WorkerEnqueuer.getLogger().getClass();
                }
            }
        }
    }
}
