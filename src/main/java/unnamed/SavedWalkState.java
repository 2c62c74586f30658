/*
 * View saved state that adds one enabled flag to the base state. The flag is written as an int
 * after the superclass data and read back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View.BaseSavedState;

public final class SavedWalkState extends BaseSavedState {
    public static final Parcelable.Creator<SavedWalkState> CREATOR = new EncryptionProviderCallbacks(4);
    public boolean enabled;

    public SavedWalkState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedWalkState.class.getClassLoader();
        }
        // Any stored value other than 1 restores as false.
        this.enabled = parcel.readInt() == 1;
    }

    /**
     * enabled starts false until the caller sets it.
     */
    public SavedWalkState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

}
