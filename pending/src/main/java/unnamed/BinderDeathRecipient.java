/*
 * Reports the death of a remote binder to its owning RemoteServiceConnection. When the binder
 * dies, it fails that connection with a RemoteException whose message is "Binder died".
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final RemoteServiceConnection connection;

    public BinderDeathRecipient(RemoteServiceConnection connection) {
        this.connection = connection;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        RemoteServiceConnection connection = this.connection;
        connection.logger.getClass();
        Log.isLoggable("ServiceConnection", 5);
        connection.fail(new RemoteException("Binder died"));
    }
}
