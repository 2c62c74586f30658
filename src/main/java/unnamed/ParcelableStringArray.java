/*
 * Safe-parcelable that holds a version int and a string array. They are written as fields 1 and 2
 * inside an object header.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringArray extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableStringArray> CREATOR = new ParcelableCreatorFactory(12);
    public final int version;
    public final String[] names;

    public ParcelableStringArray(int version, String[] names) {
        this.version = version;
        this.names = names;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position goes to finishObjectHeader, which closes the header opened here
        // once both fields are written.
        int pos = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeaderField(dest, 1, 4);
        dest.writeInt(version);
        ParcelWriter.writeStringArray(dest, 2, names);
        ParcelWriter.finishObjectHeader(dest, pos);
    }
}
