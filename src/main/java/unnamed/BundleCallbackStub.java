/*
 * Receives Binder transactions carrying one Bundle and routes them by transaction code. Codes 2,
 * 3, 4 and 5 call e, c, d and b respectively. Each reads the Bundle through Codecs and runs
 * enforceNoDataAvail on the parcel before the handler is called.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends RemoteStub implements com.google.android.play.integrity.internal.k {
    public BundleCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Nothing is written to reply on any path; the handlers receive only the Bundle.
        if (code == 2) {
            Bundle bundle = (Bundle) Codecs.createParcelable(data, Bundle.CREATOR);
            Codecs.enforceNoDataAvail(data);
            e(bundle);
        } else if (code == 3) {
            Bundle bundle = (Bundle) Codecs.createParcelable(data, Bundle.CREATOR);
            Codecs.enforceNoDataAvail(data);
            c(bundle);
        } else if (code == 4) {
            Bundle bundle = (Bundle) Codecs.createParcelable(data, Bundle.CREATOR);
            Codecs.enforceNoDataAvail(data);
            d(bundle);
        } else if (code != 5) {
            return false;
        } else {
            Bundle bundle = (Bundle) Codecs.createParcelable(data, Bundle.CREATOR);
            Codecs.enforceNoDataAvail(data);
            b(bundle);
        }
        // Returned for all four handled codes, after the handler has finished.
        return true;
    }
}
