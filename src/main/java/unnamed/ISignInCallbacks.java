package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/**
 * The library's ISignInCallbacks (zbr), with the two Status entry points under the names the copy overrides:
 * h is code 102 (sign-out), f is code 103 (revoke access).
 */
public interface ISignInCallbacks extends IInterface {
    void f(Status status);

    void h(Status status);
}
