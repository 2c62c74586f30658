/*
 * Parcelable record of an app's name, version and fully-rolled-out flag, with an optional version
 * override. Equality, hashing, toString and parceling all read effectiveVersion, so two objects
 * with different raw versions but the same override behave as the same value.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AppVersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppVersionInfo> CREATOR = new ParcelableCreator(2);

    public final String name;

    public final int version;
    public final boolean isFullyRolledOut;
    /**
     * A value of -1 means no override, and effectiveVersion then falls back to version.
     */
    public final long versionOverride;

    public AppVersionInfo(String str, int i, long j, boolean z) {
        this.name = str;
        this.version = i;
        this.versionOverride = j;
        this.isFullyRolledOut = z;
    }

    /**
     * For example, version 7 with override -1 yields 7, and the same version with override 42
     * yields 42.
     */
    public final long effectiveVersion() {
        long j = this.versionOverride;
        return j == -1 ? this.version : j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AppVersionInfo) {
            AppVersionInfo appVersionInfo = (AppVersionInfo) obj;
            // The raw version is not compared. Version 3 and version 5, both with override 10, are
            // equal.
            if (NullSafeEquals.areEqual(this.name, appVersionInfo.name) && effectiveVersion() == appVersionInfo.effectiveVersion() && this.isFullyRolledOut == appVersionInfo.isFullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(effectiveVersion()), Boolean.valueOf(this.isFullyRolledOut)});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper switchingDelegate = Objects.toStringHelper(this);
        switchingDelegate.add("name", this.name);
        switchingDelegate.add("version", Long.valueOf(effectiveVersion()));
        switchingDelegate.add("is_fully_rolled_out", Boolean.valueOf(this.isFullyRolledOut));
        return switchingDelegate.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes field 1 as the name, field 2 as the raw int version, field 3 as the effective
        // version as a long and field 4 as the flag encoded 1 or 0. The size headers give 4 bytes
        // for ints and 8 for the long, and endHeader closes the block opened by beginHeader.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeSizeHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        long effectiveVersion = effectiveVersion();
        ParcelWriter.writeSizeHeader(parcel, 3, 8);
        parcel.writeLong(effectiveVersion);
        ParcelWriter.writeSizeHeader(parcel, 4, 4);
        parcel.writeInt(this.isFullyRolledOut ? 1 : 0);
        ParcelWriter.endHeader(parcel, beginHeader);
    }

    /**
     * Creates an info with raw version -1, the given override and the flag off. effectiveVersion
     * then returns j unless j is itself -1.
     */
    public AppVersionInfo(String str, long j) {
        this(str, -1, j, false);
    }
}
