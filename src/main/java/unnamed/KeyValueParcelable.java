/*
 * Parcelable holding a key, a value and a count, written in safe-parcel form between a begin and a
 * finish header call, with the two strings as fields 2 and 3.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValueParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new ParcelCreator(29);
    public String key;
    public String value;
    public int count;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.key);
        ParcelWriter.writeString(dest, 3, this.value);
        // Field 4 gets a header declaring four bytes, and the raw int follows it.
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.count);
        ParcelWriter.finishHeader(dest, start);
    }
}
