// Play services' queued API call base (GoogleApiManager's private zai), as its copies
// AbstractTokenProvider and TaskFeatureCall override it: the call kind, failure and exception
// reporting, pending-task tracking and the run on a connection.
package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
    public final int kind;

    public ApiCall(int kind) {
        this.kind = kind;
    }

    public abstract void reportFailure(Status status);

    public abstract void reportException(RuntimeException e);

    public abstract void trackCompletion(PendingResultRegistry registry, boolean success);

    public abstract void execute(ClientConnection connection) throws DeadObjectException;
}
