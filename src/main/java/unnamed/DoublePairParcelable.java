/*
 * Carries two doubles across a Parcel in the safe-parcel layout. writeToParcel opens a header,
 * writes a under field 1 and b under field 2, each after its own field header, then closes the
 * header at the position beginHeader returned.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class DoublePairParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DoublePairParcelable> CREATOR = new ParcelableCreator(8);
    public final double a;
    public final double b;

    public DoublePairParcelable(double a, double b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int dataPosition = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeTypeHeader(out, 1, 8);
        out.writeDouble(this.a);
        ParcelWriter.writeTypeHeader(out, 2, 8);
        out.writeDouble(this.b);
        ParcelWriter.finishHeader(out, dataPosition);
    }
}
