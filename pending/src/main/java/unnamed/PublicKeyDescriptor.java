package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PublicKeyDescriptor extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyDescriptor> CREATOR = new ParcelableCreatorFactory(16);
    public final KeyHandle type;
    public final KeyType algorithm;

    public PublicKeyDescriptor(String str, int i) {
        Preconditions.checkNotNull(str);
        try {
            this.type = KeyHandle.fromString(str);
            try {
                this.algorithm = KeyType.fromInt(i);
            } catch (KeyTypeException e) {
                throw new IllegalArgumentException(e);
            }
        } catch (KeyParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyDescriptor)) {
            return false;
        }
        PublicKeyDescriptor publicKeyDescriptor = (PublicKeyDescriptor) obj;
        KeyHandle keyHandle = publicKeyDescriptor.type;
        return this.type.equals(keyHandle) && this.algorithm.equals(publicKeyDescriptor.algorithm);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, this.algorithm});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = BundleCompat.beginObjectHeader(parcel, 20293);
        this.type.getClass();
        BundleCompat.writeString(parcel, 2, "public-key");
        BundleCompat.writeByteArray(parcel, 3, ((KeyTypeCode) this.algorithm.code).value());
        BundleCompat.finishObjectHeader(parcel, beginObjectHeader);
    }
}
