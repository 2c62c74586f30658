package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.os.Bundle;

import java.util.Objects;

public abstract class PendingOperation {
    public final com.google.android.gms.common.internal.a ownerRef;
    public final com.google.android.gms.common.internal.a client;
    public Boolean result;
    public boolean finished;
    public final int statusCode;
    public final Bundle extras;

    public PendingOperation(com.google.android.gms.common.internal.a owner, int statusCode, Bundle extras) {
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
