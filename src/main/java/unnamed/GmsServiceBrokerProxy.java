/*
 * Acts as the client side of a binder interface. getService writes the interface token, a callback
 * binder and a GetServiceRequest into a Parcel. It sends them on the held IBinder and reads back
 * any exception reported by the remote side. Both parcels are obtained for each call and recycled
 * in finally. Any failure, checked or not, leaves the method unwrapped.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void getService(IBinder callbacks, com.google.android.gms.common.internal.GetServiceRequest request) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                // The interface token must be written first so that the receiver can check the
                // descriptor before reading anything else.
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                obtain.writeStrongBinder(callbacks);
                // The 1 marks the request as present before its flattened fields follow.
                obtain.writeInt(1);
                request.writeToParcel(obtain, 0);
                this.binder.transact(46, obtain, obtain2, 0);
                // Throws here if the remote side wrote an exception into the reply.
                obtain2.readException();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions such as RemoteException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
