/*
 * Immutable record of six ints, a flag and a label that writes itself to a Parcel as a safe-parcel
 * object; CREATOR handles the reverse direction.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStatusData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableStatusData> CREATOR = new IndexedParcelCreator(3);

    public final int level;
    public final int duration;
    public final int code;
    public final int count;
    public final int limit;
    public final int offset;
    public final String label;
    public final boolean enabled;

    public ParcelableStatusData(int level, int code, int count, int duration, int limit, int offset, boolean enabled, String label) {
        this.level = level;
        this.code = code;
        this.count = count;
        this.duration = duration;
        this.limit = limit;
        this.offset = offset;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position is passed to finishObject at the end, so every field must
        // be written between the two calls.
        int header = ParcelWriter.beginObject(parcel, 20293);

        // Fields are numbered 1 to 8 following the constructor's parameter order, so duration is
        // field 4 although it is declared second.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(level);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);

        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(count);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(duration);

        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(limit);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(offset);

        ParcelWriter.writeHeader(parcel, 7, 4);
        // The boolean goes out as an int, 1 for true and 0 for false.
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 8, label);
        ParcelWriter.finishObject(parcel, header);
    }
}
