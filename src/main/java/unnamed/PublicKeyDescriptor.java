/*
 * Parcelable pair of a public-key credential type and a COSE algorithm, checked when it is built.
 * A null type string fails in checkNotNull, and an unknown type string or algorithm number is
 * rethrown as IllegalArgumentException. equals and hashCode use both fields. writeToParcel puts
 * the type in field 2 and the algorithm's integer value in field 3 of a SafeParcel object, and
 * CREATOR reads it back.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PublicKeyDescriptor extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyDescriptor> CREATOR = new ParcelableCreatorFactory(16);
    public final PublicKeyCredentialType type;
    public final COSEAlgorithmIdentifier algorithm;

    public PublicKeyDescriptor(String str, int i) {
        Preconditions.checkNotNull(str);
        try {
            // The algorithm is parsed only after the type is parsed, so a bad type is reported
            // even when the number is also bad.
            this.type = PublicKeyCredentialType.fromString(str);
            try {
                this.algorithm = COSEAlgorithmIdentifier.fromCoseValue(i);
            } catch (COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException e) {
                throw new IllegalArgumentException(e);
            }
        } catch (PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyDescriptor)) {
            return false;
        }
        PublicKeyDescriptor publicKeyDescriptor = (PublicKeyDescriptor) obj;
        PublicKeyCredentialType keyHandle = publicKeyDescriptor.type;
        return this.type.equals(keyHandle) && this.algorithm.equals(publicKeyDescriptor.algorithm);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, this.algorithm});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is kept so that finishObjectHeader can complete the header once
        // the fields are written.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        this.type.getClass();
        // Field 2 always holds the literal "public-key" and is not taken from type; the getClass
        // call above only makes a null type throw.
        ParcelWriter.writeString(parcel, 2, "public-key");
        // The algorithm is written as its integer COSE value, the same form the constructor
        // accepts.
        SafeParcelWriter.writeInt(parcel, 3, this.algorithm.toCoseValue());
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
