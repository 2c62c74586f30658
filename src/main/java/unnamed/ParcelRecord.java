/*
 * Parcelable record of five strings and two ParcelableStatusData values, written in a
 * field-numbered, header-framed layout. CREATOR supplies the SafeParcelCreator for it.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelRecord> CREATOR = new SafeParcelCreator(4);
    public final String id;
    public final String name;
    public final String type;
    public final String value;
    public final String extra;
    public final ParcelableStatusData status;
    public final ParcelableStatusData secondaryStatus;

    public ParcelRecord(String id, String name, String type, String value, String extra, ParcelableStatusData status, ParcelableStatusData secondaryStatus) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.value = value;
        this.extra = extra;
        this.status = status;
        this.secondaryStatus = secondaryStatus;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here is handed to finishObjectHeader after the last field,
        // so those two calls must bracket every field write.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids 1 to 7 follow declaration order. Whatever reads the parcel matches fields by
        // these ids, so they must stay fixed.
        ParcelWriter.writeString(parcel, 1, this.id);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeString(parcel, 3, this.type);
        ParcelWriter.writeString(parcel, 4, this.value);
        ParcelWriter.writeString(parcel, 5, this.extra);
        // The parcelable fields receive the same flags i that this method was called with.
        ParcelWriter.writeParcelable(parcel, 6, this.status, i);
        ParcelWriter.writeParcelable(parcel, 7, this.secondaryStatus, i);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
