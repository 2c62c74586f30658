/*
 * Credential holding a non-empty handle and display name, with a fixed debug name, copyable and
 * written to a Parcel as a safe-parcel object whose CREATOR comes from ParcelableCreatorFactory.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwitterCredential extends WidgetRun {
    public static final Parcelable.Creator<TwitterCredential> CREATOR = new ParcelableCreatorFactory(28);
    public final String handle;
    public final String displayName;

    public TwitterCredential(String handle, String displayName) {
        // checkNotEmpty rejects null or empty strings, so a failed check leaves no object built.
        Preconditions.checkNotEmpty(handle);
        this.handle = handle;
        Preconditions.checkNotEmpty(displayName);
        this.displayName = displayName;
    }

    @Override
    public final String debugName() {
        return "twitter.com";
    }

    @Override
    public final WidgetRun copy() {
        return new TwitterCredential(this.handle, this.displayName);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObject(dest, 20293);
        // Handle is field 1 and display name field 2.
        ParcelWriter.writeString(dest, 1, this.handle);
        ParcelWriter.writeString(dest, 2, this.displayName);
        ParcelWriter.finishObject(dest, header);
    }
}
