/*
 * Parcelable holder of an identifier, a credential string and an enabled flag, written field by
 * field in SafeParcelable layout; CREATOR handles reading it back.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class AuthCredentials implements SafeParcelable {

    public static final Parcelable.Creator<AuthCredentials> CREATOR = new ParcelableCreatorFactory(29);
    public final String identifier;
    public final String credential;
    public final boolean enabled;

    /**
     * Flag-only form, in which both strings stay null.
     */
    public AuthCredentials(boolean z10) {
        this.enabled = z10;
        this.credential = null;
        this.identifier = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i10) {
        int iBeginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.identifier);
        ParcelWriter.writeString(parcel, 2, this.credential);
        // The field 3 header declares a four-byte payload, matching the single int written for the
        // flag.
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, iBeginObjectHeader);
    }

    /**
     * Both strings must be non-null and the credential must be non-empty; a failing check throws,
     * and no object is made.
     */
    public AuthCredentials(String str, String str2, boolean z10) {
        Preconditions.checkNotNull(str);
        Preconditions.checkNotNull(str2);
        this.identifier = str;
        this.credential = str2;
        Preconditions.checkNotEmpty(str2);
        this.enabled = z10;
    }
}
