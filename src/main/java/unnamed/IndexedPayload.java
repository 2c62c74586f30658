/*
 * Parcelable holder for an integer position and a zat payload. They are written as field 1, a
 * four-byte int, and field 2, a nested parcelable.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IndexedPayload> CREATOR = new ParcelCreatorFactory(22);
    public final int position;
    public final com.google.android.gms.common.internal.zat payload;

    public IndexedPayload(int position, com.google.android.gms.common.internal.zat payload) {
        this.position = position;
        this.payload = payload;
    }

    public final void writeToParcel(Parcel out, int flags) {
        // The offset returned by beginHeader must be passed to endHeader after the last field,
        // which closes the object written here.
        int start = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeFieldHeader(out, 1, 4);
        out.writeInt(this.position);
        ParcelWriter.writeParcelableField(out, 2, this.payload, flags);
        ParcelWriter.endHeader(out, start);
    }
}
