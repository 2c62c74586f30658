package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Binder stub for the ISignInCallbacks interface. The mode field decides which entry point
 * forwards to callback.setResult.
 */
public final class SignInCallbacksStub extends RemoteStub implements ISignInCallbacks {
    public final int mode;
    public final SignInApiMethod callback;

    public SignInCallbacksStub(SignInApiMethod callback, int mode) {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onRevokeAccess(Status status) {
        // onRevokeAccess forwards only in mode 1 and onSignOut only in mode 0. The other mode throws
        // UnsupportedOperationException.
        switch (this.mode) {
            case 1:
                this.callback.setResult(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void onSignOut(Status status) {
        switch (this.mode) {
            case 0:
                this.callback.setResult(status);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int flags) {
        // Code 101 reads its payload, then always throws. 102 goes to onSignOut and 103 to onRevokeAccess. Other codes
        // return false.
        if (i == 101) {
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) Codecs.createParcelable(parcel, GoogleSignInAccount.CREATOR);
            Status status = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
            Codecs.enforceNoDataAvail(parcel);
            throw new UnsupportedOperationException();
        } else if (i == 102) {
            Status status2 = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
            Codecs.enforceNoDataAvail(parcel);
            onSignOut(status2);
            parcel2.writeNoException();
            return true;
        } else if (i != 103) {
            return false;
        } else {
            Status status3 = (Status) Codecs.createParcelable(parcel, Status.CREATOR);
            Codecs.enforceNoDataAvail(parcel);
            onRevokeAccess(status3);
            parcel2.writeNoException();
            return true;
        }
    }
}
