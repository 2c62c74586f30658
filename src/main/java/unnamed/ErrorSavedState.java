/*
 * Holds a text field's error text and error flag so they survive a parcel round trip next to the
 * superclass state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import androidx.customview.view.AbsSavedState;

public final class ErrorSavedState extends AbsSavedState {
    /**
     * Parcel fields must be written in the same order the parcel constructor reads them: super
     * state, then text, then flag.
     */
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new EncryptionProviderCallbacks(8);
    public CharSequence errorText;
    public boolean isError;

    public ErrorSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.errorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // The flag travels as an int, where 1 means true and any other value means false.
        this.isError = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.errorText + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        TextUtils.writeToParcel(this.errorText, parcel, flags);
        parcel.writeInt(this.isError ? 1 : 0);
    }

    /**
     * This path leaves errorText null and isError false until the caller assigns them.
     */
    public ErrorSavedState(Parcelable superState) {
        super(superState);
    }
}
