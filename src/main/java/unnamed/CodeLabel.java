/*
 * Holds an integer code with a text label and writes them into a Parcel in the safe-parcel format,
 * with field 1 for the code and field 2 for the label.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodeLabel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CodeLabel> CREATOR = new ParcelCreatorFactory(11);
    public final int code;
    public final String label;

    public CodeLabel(int i, String str) {
        this.code = i;
        this.label = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CodeLabel)) {
            return false;
        }
        CodeLabel codeLabel = (CodeLabel) obj;
        // The label comparison tolerates nulls, so two instances with the same code and both
        // labels null are equal.
        if (codeLabel.code != this.code || !Objects.equal(codeLabel.label, this.label)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashing only the code stays consistent with equals, since equal instances always share a
        // code.
        return this.code;
    }

    @Override // java.lang.Object
    public final String toString() {
        // For code 3 and label "x" this gives "3:x".
        return this.code + ":" + this.label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
