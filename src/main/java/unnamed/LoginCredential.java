/*
 * Immutable parcelable credential made of a provider id, an access token and an optional display
 * name. Equality and hashing both use all three fields, and writeToParcel stores them as fields 2,
 * 3 and 4 inside one object header, so any reader must use those ids.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LoginCredential extends AbstractSafeParcelable {
    public LoginCredential(String providerId, String accessToken, String displayName) {
        // Throws if providerId or accessToken is null or empty; displayName is not checked and may
        // be null.
        Preconditions.checkNotEmpty(providerId);
        this.providerId = providerId;
        Preconditions.checkNotEmpty(accessToken);
        this.accessToken = accessToken;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof LoginCredential)) {
            return false;
        } else {
            LoginCredential other = (LoginCredential) object;
            String otherProviderId = other.providerId;
            // The comparison is null-safe, so two credentials with null display names are equal.
            return NullSafeEquals.areEqual(this.providerId, otherProviderId)
                    && NullSafeEquals.areEqual(this.accessToken, other.accessToken)
                    && NullSafeEquals.areEqual(this.displayName, other.displayName);
        }
    }

    @Override
    public final int hashCode() {
        java.lang.Object[] values = new java.lang.Object[]{this.providerId, this.accessToken, this.displayName};
        // Hashes the same three fields that equals compares, so equal credentials get equal
        // hashes.
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginObjectHeader(out, 20293);
        String value = this.providerId;
        ParcelWriter.writeString(out, 2, value);
        value = this.accessToken;
        ParcelWriter.writeString(out, 3, value);
        value = this.displayName;
        ParcelWriter.writeString(out, 4, value);
        // Must be paired with the position returned by beginObjectHeader.
        ParcelWriter.finishObjectHeader(out, header);
    }

    public static final Parcelable.Creator<LoginCredential> CREATOR = new ParcelableCreatorFactory(19);

    public final String accessToken;

    public final String displayName;

    public final String providerId;
}
