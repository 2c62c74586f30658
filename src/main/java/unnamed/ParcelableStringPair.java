/*
 * Parcelable pair of strings written as SafeParcelable fields 2 and 3; the shared CREATOR is an
 * IndexedParcelCreator built with 23.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new IndexedParcelCreator(23);
    public String first;
    public String second;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.first);
        ParcelWriter.writeString(parcel, 3, this.second);
        // Closes the header opened by beginHeader, using the position it returned, after both
        // fields are written.
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
