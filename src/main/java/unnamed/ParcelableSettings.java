/*
 * Safe-parcelable settings record. writeToParcel stores the five fields as numbered fields 1 to 5
 * inside one object header, and CREATOR is built by ParcelableCreator(15).
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<unnamed.ParcelableSettings> CREATOR = new ParcelableCreator(15);
    public final boolean enabled;
    public final byte[] data;
    public final boolean muted;
    public final float level;
    public final boolean locked;

    public ParcelableSettings(boolean enabled, byte[] data, boolean muted, float level, boolean locked) {
        super();
        this.enabled = enabled;
        this.data = data;
        this.muted = muted;
        this.level = level;
        this.locked = locked;
    }

    @Override
    public final void writeToParcel(Parcel parcelable, int flags) {
        // The returned start position is kept so the header can be finished after the last field.
        int beginning = ParcelWriter.beginObjectHeader(parcelable, 20293);
        // Each scalar field gets a header with its field number and size 4; booleans are written
        // as int 1 or 0.
        ParcelWriter.writeFieldHeader(parcelable, 1, 4);
        int i4 = 1;
        int i2 = this.enabled ? i4 : 0;
        parcelable.writeInt(i2);
        byte[] data = this.data;
        // The byte array goes through a helper that writes its own header for field number 2.
        ParcelWriter.writeByteArray(parcelable, 2, data);
        ParcelWriter.writeFieldHeader(parcelable, 3, 4);
        int muted = this.muted ? i4 : 0;
        parcelable.writeInt(muted);
        ParcelWriter.writeFieldHeader(parcelable, 4, 4);
        float level = this.level;
        parcelable.writeFloat(level);
        ParcelWriter.writeFieldHeader(parcelable, 5, 4);
        muted = this.locked ? i4 : 0;
        parcelable.writeInt(muted);
        ParcelWriter.finishObjectHeader(parcelable, beginning);
    }
}
