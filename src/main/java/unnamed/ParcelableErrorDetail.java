/*
 * Parcelable holding an error code and a detail string, written in the SafeParcel layout with the
 * int as field 1 and the string as field 2.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableErrorDetail extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableErrorDetail> CREATOR = new ParcelCreator(10);
    public final int errorCode;
    public final String detail;

    public ParcelableErrorDetail(int i, String str) {
        this.errorCode = i;
        this.detail = str;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is handed back to finishObject to close the object.
        int m = ParcelWriter.beginObject(parcel, 20293);
        // Header for field 1 with size 4, which matches the writeInt that follows.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.errorCode);
        ParcelWriter.writeString(parcel, 2, this.detail);
        ParcelWriter.finishObject(parcel, m);
    }
}
