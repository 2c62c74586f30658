/*
 * Parcelable value holding one boolean. It is equal and hashed by that boolean alone, and it is
 * written as a single int field inside a safe-parcel object header.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlagState extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagState> CREATOR = new IndexedParcelCreator(20);
    public final boolean flag;

    public FlagState(boolean flag) {
        this.flag = Boolean.valueOf(flag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FlagState)) {
            return false;
        }
        return this.flag == ((FlagState) obj).flag;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.flag)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the object header, writes field 1 with size 4, writes the boolean as 1 or 0, then
        // closes the header that was opened at start. The steps must stay in this order.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
