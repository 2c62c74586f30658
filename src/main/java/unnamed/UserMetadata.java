/*
 * Carries a user's last sign-in and creation timestamps. It can be built from a JSON object,
 * exposes a parcel creator, and writes both values in SafeParcelable field form.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserMetadata implements SafeParcelable {
    public static final Parcelable.Creator<UserMetadata> CREATOR = new ParcelableCreatorFactory(4);
    public final long creationTimestamp;
    public final long lastSignInTimestamp;

    public UserMetadata(long j, long j2) {
        this.lastSignInTimestamp = j;
        this.creationTimestamp = j2;
    }

    /**
     * Returns null instead of throwing when the object is null or when either key is missing or
     * cannot be read as a long.
     */
    public static UserMetadata fromJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        try {
            return new UserMetadata(jSONObject.getLong("lastSignInTimestamp"), jSONObject.getLong("creationTimestamp"));
        } catch (JSONException unused) {
            return null;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Begins a header, writes field 1 (last sign-in) and field 2 (creation), each sized 8 for
        // a long, and then closes the header begun at headerPosition. The field numbers must match
        // the ones the creator reads back.
        int headerPosition = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeFieldHeader(out, 1, 8);
        out.writeLong(this.lastSignInTimestamp);
        ParcelWriter.writeFieldHeader(out, 2, 8);
        out.writeLong(this.creationTimestamp);
        ParcelWriter.finishHeader(out, headerPosition);
    }
}
