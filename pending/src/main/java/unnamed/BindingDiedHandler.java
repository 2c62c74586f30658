/*
 * Handles a dead service binding for a RemoteWorkManagerClient: it unbinds the client's current
 * connection, fails that connection's future with a "Binding died" exception and runs its
 * callback. All of this happens under the lock on the client's field d, and only when the client's
 * field e reads the same outside and inside the lock.
 */
package unnamed;

import androidx.work.Logger;

import androidx.work.multiprocess.RemoteWorkManagerClient;

public final class BindingDiedHandler implements Runnable {

    public final RemoteWorkManagerClient client;

    static {
        Logger.tagWithPrefix("SessionHandler");
    }

    public BindingDiedHandler(RemoteWorkManagerClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        long j;
        // Read before taking the lock on d, then compared below with the value read under the
        // lock.
        j = this.client.e;
        SessionConnection connection;
        synchronized (this.client.d) {
            long j2 = this.client.e;
            connection = this.client.a;
            if (connection != null) {
                // Unbind only if no newer session was started while waiting for the lock
                if (j == j2) {
                    Logger.get().getClass();
                    this.client.b.unbindService(connection);
                    Logger.get().getClass();
                    RuntimeException exception = new RuntimeException("Binding died");
                    connection.future.setException(exception);
                    // The callback runs while the lock on d is still held, after the future has
                    // already failed.
                    connection.callback.run();
                } else {
                    Logger.get().getClass();
                }
            }
        }
    }
}
