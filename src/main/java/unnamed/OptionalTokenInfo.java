/*
 * Parcelable that pairs a requiresToken flag with a token string. Equality and hashing use both
 * fields. writeToParcel writes them as safe-parcel fields 1 and 2 inside one object header.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class OptionalTokenInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OptionalTokenInfo> CREATOR = new ParcelCreator(2);
    public final boolean requiresToken;
    public final String token;

    public OptionalTokenInfo(boolean requiresToken, String token) {
        // When requiresToken is true, the token must pass Preconditions.checkNotEmpty before any
        // field is set. When it is false, the token is stored without a check.
        if (requiresToken) {
            Preconditions.checkNotEmpty(token);
        }
        this.requiresToken = requiresToken;
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionalTokenInfo)) {
            return false;
        }
        OptionalTokenInfo optionalTokenInfo = (OptionalTokenInfo) obj;
        return this.requiresToken == optionalTokenInfo.requiresToken && NullSafeEquals.areEqual(this.token, optionalTokenInfo.token);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.requiresToken), this.token});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.requiresToken ? 1 : 0);
        // The token goes in field 2, after the boolean in field 1, and before the header opened at
        // start is closed.
        ParcelWriter.writeString(parcel, 2, this.token);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
