// Play services' status for a failed remote call (the private zai.zah): REMOTE_EXCEPTION with the
// exception's class and message.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class RemoteCallStatus {
    private RemoteCallStatus() {
    }

    public static Status statusOf(RemoteException e) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
