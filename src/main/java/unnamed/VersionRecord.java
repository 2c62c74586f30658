/*
 * Parcelable record of four ints and a timestamp, written in the Play services SafeParcel field
 * layout and recreated through CREATOR.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionRecord> CREATOR = new ParcelableCreatorFactory(17);
    public int version;
    public final int major;
    public final int minor;
    public final int count;
    public final long timestamp;

    /**
     * Mind the order: the fourth argument is count and the long fifth is timestamp.
     */
    public VersionRecord(int i, int i2, int i3, int i4, long j) {
        this.version = i;
        this.major = i2;
        this.minor = i3;
        this.timestamp = j;
        this.count = i4;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field is written as a header carrying its field id and byte size, 4 for ints and 8
        // for the long, followed by the value. Ids 2 to 6 are what readers decode by, and
        // finishObject closes the object opened here.
        int m = ParcelWriter.beginObject(parcel, 20293);
        int i2 = this.version;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(i2);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.major);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.minor);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.count);
        ParcelWriter.finishObject(parcel, m);
    }
}
