/*
 * Holds a code and three strings and writes them as a SafeParcelable object with field ids 1 to 4:
 * code, title, subtitle and link, in that order. Reading through CREATOR depends on each field
 * keeping the same id.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableMessage> CREATOR = new ParcelCreator(7);
    public final int code;
    public final String link;
    public final String subtitle;
    public final String title;

    public ParcelableMessage(int code, String title, String subtitle, String link) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = ParcelWriter.beginObject(dest, 20293);
        // The int field's header is written by hand with size 4, the byte width of the writeInt
        // that follows. writeString takes its id directly.
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.code);
        ParcelWriter.writeString(dest, 2, this.title);
        ParcelWriter.writeString(dest, 3, this.subtitle);
        ParcelWriter.writeString(dest, 4, this.link);
        // Closes the object opened at headerPosition, so it must come after every field write.
        ParcelWriter.endObject(dest, headerPosition);
    }
}
