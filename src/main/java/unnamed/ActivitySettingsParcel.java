/*
 * Holds six integer settings, a boolean flag and a label, and writes them to a Parcel in a
 * tagged-field layout. An object header is opened, each value is written after its own field id,
 * and the header is then closed using the position returned when it was opened.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActivitySettingsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActivitySettingsParcel> CREATOR = new ActivitySettingsParcelCreator(8);
    public final String label;
    public final boolean notifyOnCancelled;
    public final int windDownEndMin;
    public final int windDownKey;
    public final int windDownStartMin;
    public final int windDownWakeMin;
    public final int wrapUpMin;
    public final int wrapUpStyle;

    public ActivitySettingsParcel(int wrapUpStyle, int windDownKey, int windDownStartMin, int windDownEndMin, int windDownWakeMin, int wrapUpMin, boolean notifyOnCancelled, String label) {
        this.wrapUpStyle = wrapUpStyle;
        this.windDownKey = windDownKey;
        this.windDownStartMin = windDownStartMin;
        this.windDownEndMin = windDownEndMin;
        this.windDownWakeMin = windDownWakeMin;
        this.wrapUpMin = wrapUpMin;
        this.notifyOnCancelled = notifyOnCancelled;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here marks where the object began and is passed back to
        // finishObjectHeader on the last line.
        int parcel = ParcelWriter.beginObjectHeader(out, 20293);
        // Each int field gets a header with its id (1 to 7) and a size of 4 before the value;
        // changing an id or the order changes the written layout.
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.wrapUpStyle);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.windDownKey);
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(this.windDownStartMin);
        ParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(this.windDownEndMin);
        ParcelWriter.writeHeader(out, 5, 4);
        out.writeInt(this.windDownWakeMin);
        ParcelWriter.writeHeader(out, 6, 4);
        out.writeInt(this.wrapUpMin);
        ParcelWriter.writeHeader(out, 7, 4);
        // The boolean is stored as an int: 1 for true, 0 for false.
        out.writeInt(this.notifyOnCancelled ? 1 : 0);
        ParcelWriter.writeString(out, 8, this.label);
        ParcelWriter.finishObjectHeader(out, parcel);
    }
}
