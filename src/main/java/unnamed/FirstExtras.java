package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;

import java.util.Arrays;

/**
 * The passkey options part of ParcelableSessionRequest (field 6): whether passkeys are requested,
 * with the challenge and the relying party id they need.
 */
public final class FirstExtras extends AbstractSafeParcelable {
    public final boolean supported;
    public final byte[] challenge;
    public final String relyingPartyId;

    public FirstExtras(boolean supported, byte[] challenge, String relyingPartyId) {
        this.supported = supported;
        this.challenge = challenge;
        this.relyingPartyId = relyingPartyId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FirstExtras)) {
            return false;
        }
        FirstExtras other = (FirstExtras) obj;
        return this.supported == other.supported
                && Arrays.equals(this.challenge, other.challenge)
                && NullSafeEquals.areEqual(this.relyingPartyId, other.relyingPartyId);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.supported), this.relyingPartyId}) * 31
                + Arrays.hashCode(this.challenge);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.supported ? 1 : 0);
        ParcelWriter.writeByteArray(parcel, 2, this.challenge);
        ParcelWriter.writeString(parcel, 3, this.relyingPartyId);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
