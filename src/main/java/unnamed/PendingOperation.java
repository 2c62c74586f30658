/*
 * Base for a deferred operation tied to a BaseGmsClient that carries a status code and an extras
 * Bundle. Subclasses decide readiness in isReady and hand a ConnectionResult to deliver.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

import android.os.Bundle;

import java.util.Objects;

public abstract class PendingOperation {
    public final BaseGmsClient ownerRef;
    public final BaseGmsClient client;
    public Boolean result;
    public boolean finished;
    public final int statusCode;
    public final Bundle extras;

    public PendingOperation(BaseGmsClient owner, int statusCode, Bundle extras) {
        // Rejects a null owner. Afterwards ownerRef and client hold the same reference.
        this.ownerRef = Objects.requireNonNull(owner);
        this.client = owner;
        this.result = Boolean.TRUE;
        this.finished = false;
        this.statusCode = statusCode;
        this.extras = extras;
    }

    public abstract boolean isReady();

    public abstract void deliver(ConnectionResult callback);
}
