/*
 * Parcelable snapshot of a RootTelemetryConfiguration plus two flags, a mode and two optional int
 * arrays, written as numbered fields 1 to 6 in that order.
 */
package unnamed;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelableCreator(13);
    public final RootTelemetryConfiguration window;
    public final boolean enabled;
    public final boolean visible;
    public final int[] ids;
    public final int mode;
    public final int[] extras;

    public ParcelableConfig(RootTelemetryConfiguration window, boolean enabled, boolean visible, int[] ids, int mode, int[] extras) {
        this.window = window;
        this.enabled = enabled;
        this.visible = visible;
        this.ids = ids;
        this.mode = mode;
        this.extras = extras;
    }

    public final void writeToParcel(Parcel out, int flags) {
        // The offset from beginHeader is kept until endHeader closes the whole object after field
        // 6.
        int start = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeParcelableField(out, 1, this.window, flags);
        // Booleans are written as four-byte ints, 1 for true and 0 for false.
        ParcelWriter.writeFieldHeader(out, 2, 4);
        out.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(out, 3, 4);
        out.writeInt(this.visible ? 1 : 0);
        int[] ids = this.ids;
        // A null ids array writes nothing for field 4, so a reader finds the field absent rather
        // than empty. A non-null array, even an empty one, is wrapped in its own begin and end
        // header pair.
        if (ids != null) {
            int start2 = ParcelWriter.beginHeader(out, 4);
            out.writeIntArray(ids);
            ParcelWriter.endHeader(out, start2);
        }
        ParcelWriter.writeFieldHeader(out, 5, 4);
        out.writeInt(this.mode);
        int[] extras = this.extras;
        // extras follows the same rule as field 6: null is omitted, but an empty array is still
        // written.
        if (extras != null) {
            int start3 = ParcelWriter.beginHeader(out, 6);
            out.writeIntArray(extras);
            ParcelWriter.endHeader(out, start3);
        }
        ParcelWriter.endHeader(out, start);
    }
}
