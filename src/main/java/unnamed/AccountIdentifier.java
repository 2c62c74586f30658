/*
 * Holds an account identifier and key, packs them into a Parcel, and compares two instances by
 * value. The constructor trims the identifier and rejects it when null or empty after trimming; it
 * also rejects a null key. equals and hashCode both use the two fields, so equal instances hash
 * alike.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AccountIdentifier extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountIdentifier> CREATOR = new ParcelCreator(8);
    public final String accountId;
    public final String accountKey;

    public AccountIdentifier(String str, String str2) {
        Preconditions.checkNotNull(str, "Account identifier cannot be null");
        // Trimming happens before the empty check, so "  " is rejected and " a " is stored as "a".
        String trim = str.trim();
        Preconditions.checkNotEmpty(trim, "Account identifier cannot be empty");
        this.accountId = trim;
        Preconditions.checkNotNull(str2);
        this.accountKey = str2;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AccountIdentifier)) {
            return false;
        }
        AccountIdentifier accountIdentifier = (AccountIdentifier) obj;
        return NullSafeEquals.areEqual(this.accountId, accountIdentifier.accountId) && NullSafeEquals.areEqual(this.accountKey, accountIdentifier.accountKey);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.accountId, this.accountKey});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The value from beginObjectHeader is handed back to finishObjectHeader once fields 1 and
        // 2 are written.
        int m = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.accountId);
        ParcelWriter.writeString(parcel, 2, this.accountKey);
        ParcelWriter.finishObjectHeader(parcel, m);
    }
}
