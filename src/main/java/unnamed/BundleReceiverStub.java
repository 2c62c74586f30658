/*
 * Dispatches incoming binder transactions to onBundleReceived. Code 2 reads a Bundle from the
 * parcel, checks that no data is left, calls the handler and reports the call as handled. Any
 * other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends RemoteStub implements BundleReceiver {
    public BundleReceiverStub(final String descriptorString) {
        super(descriptorString);
    }

    @Override
    public final boolean handleTransaction(final int code, final Parcel in, final Parcel out, final int flags) {
        switch (code) {
            case 2: {
                final Bundle bundle = (Bundle)Codecs.createParcelable(in, Bundle.CREATOR);
                Codecs.enforceNoDataAvail(in);
                this.onBundleReceived(bundle);
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
