/*
 * Carries a flag and an int across a Parcel in SafeParcel form; reading is left to the CREATOR
 * built by ParcelCreatorFactory(12).
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelled as field 1 (done) and field 2 (id), each a 4-byte int.
public final class BoolIntParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BoolIntParcelable> CREATOR = new ParcelCreatorFactory(12);
    public final boolean done;
    public final int id;

    public BoolIntParcelable(boolean z, int i) {
        this.done = z;
        this.id = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here goes to finishHeader, so every field write must happen
        // between these two calls.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // The boolean is stored as an int, either 1 or 0.
        parcel.writeInt(this.done ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.id);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
