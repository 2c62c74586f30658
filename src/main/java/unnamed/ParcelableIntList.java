/*
 * Parcelable holder of a version number and a list, written in a layout with a header and numbered
 * fields.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableIntList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableIntList> CREATOR = new ParcelCreatorFactory(13);
    public List items;
    public final int version;

    public ParcelableIntList(int version, List items) {
        this.version = version;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header start position is kept so finishHeader can close the header after both fields
        // are written. Field 1 holds the int version and field 2 holds the list.
        int headerPosition = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        ParcelWriter.writeList(dest, 2, this.items);
        ParcelWriter.finishHeader(dest, headerPosition);
    }
}
