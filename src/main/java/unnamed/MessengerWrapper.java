/*
 * Parcelable wrapper around a Messenger built from an IBinder. It is written to a Parcel as that
 * binder alone, and both equality and hashing go by the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerWrapper implements Parcelable {
    /**
     * Instances are recreated from a Parcel through a ParcelableCreator built with the argument 4.
     */
    public static final Parcelable.Creator<MessengerWrapper> CREATOR = new ParcelableCreator(4);
    public final Messenger messenger;

    public MessengerWrapper(final IBinder binder) {
        this.messenger = new Messenger(binder);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object value) {
        if (value != null) {
            // A non-MessengerWrapper argument makes the cast throw, and that is caught and
            // reported as not equal. Null is also unequal.
            try {
                return this.messenger.getBinder().equals(((MessengerWrapper)value).messenger.getBinder());
            }
            catch (final ClassCastException ex) {}
        }
        return false;
    }

    public final int hashCode() {
        return this.messenger.getBinder().hashCode();
    }

    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeStrongBinder(this.messenger.getBinder());
    }
}
