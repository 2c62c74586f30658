/*
 * Safe-parcelable request carrying a required EnabledFlag and Google ID token options, a label, a
 * boolean, an int level, passkey options and optional token info. The constructor rejects null for
 * the first two through Preconditions and fills in unsupported passkey options or an
 * OptionalTokenInfo(false, null) when those arrive null, so every stored field except label is
 * non-null. writeToParcel writes fields 1 to 7 inside one header-framed block, and CREATOR is the
 * matching factory for reading it.
 */
package unnamed;

import com.google.android.gms.auth.api.identity.BeginSignInRequest.GoogleIdTokenRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest.PasskeysRequestOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableSessionRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableSessionRequest> CREATOR = new ParcelCreatorFactory(28);
    public final EnabledFlag primaryInfo;
    public final GoogleIdTokenRequestOptions secondaryInfo;
    public final String label;
    public final boolean flag;
    public final int level;
    public final PasskeysRequestOptions firstExtras;
    public final OptionalTokenInfo secondExtras;

    public ParcelableSessionRequest(EnabledFlag primaryInfo, GoogleIdTokenRequestOptions secondaryInfo, String label, boolean flag, int level, PasskeysRequestOptions firstExtras, OptionalTokenInfo optionalTokenInfo) {
        // Both required parts are checked before being stored, so construction fails early instead
        // of later in equals or writeToParcel.
        Preconditions.checkNotNull(primaryInfo);
        this.primaryInfo = primaryInfo;
        Preconditions.checkNotNull(secondaryInfo);
        this.secondaryInfo = secondaryInfo;
        this.label = label;
        this.flag = flag;
        this.level = level;

        if (firstExtras == null) {
            firstExtras = PasskeysRequestOptions.builder().setSupported(false).build();
        }
        this.firstExtras = firstExtras;

        if (optionalTokenInfo == null) {
            optionalTokenInfo = new OptionalTokenInfo(false, null);
        }
        this.secondExtras = optionalTokenInfo;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares every field, using null-safe equality for the object fields, since label may be
        // null.
        if (!(o instanceof ParcelableSessionRequest)) return false;
        ParcelableSessionRequest that = (ParcelableSessionRequest) o;
        return NullSafeEquals.areEqual(this.primaryInfo, that.primaryInfo)
                && NullSafeEquals.areEqual(this.secondaryInfo, that.secondaryInfo)
                && NullSafeEquals.areEqual(this.firstExtras, that.firstExtras)
                && NullSafeEquals.areEqual(this.secondExtras, that.secondExtras)
                && NullSafeEquals.areEqual(this.label, that.label)
                && this.flag == that.flag
                && this.level == that.level;
    }

    @Override
    public final int hashCode() {
        // level is left out of the hash; equal objects still hash alike because equals compares
        // every field used here.
        return Arrays.hashCode(new Object[]{this.primaryInfo, this.secondaryInfo, this.firstExtras, this.secondExtras, this.label, Boolean.valueOf(this.flag)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeader after the last field is
        // written.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.primaryInfo, flags);
        ParcelWriter.writeParcelable(parcel, 2, this.secondaryInfo, flags);
        ParcelWriter.writeString(parcel, 3, this.label);
        // Primitive fields get an explicit header with size 4 before their int; the boolean is
        // written as 1 or 0.
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.level);
        ParcelWriter.writeParcelable(parcel, 6, this.firstExtras, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.secondExtras, flags);
        ParcelWriter.finishHeader(parcel, start);
    }
}
