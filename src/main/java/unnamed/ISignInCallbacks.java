package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/**
 * The library's ISignInCallbacks (zbr), with the two Status entry points the copy overrides:
 * onSignOut is code 102, onRevokeAccess is code 103.
 */
public interface ISignInCallbacks extends IInterface {
    void onRevokeAccess(Status status);

    void onSignOut(Status status);
}
