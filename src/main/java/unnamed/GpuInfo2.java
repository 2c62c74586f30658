/*
 * Immutable value record of GPU renderer, vendor and version details, with field-wise equality,
 * hashing and a readable text form.
 */
package unnamed;

public final class GpuInfo2 {
    public final String rendererName;
    public final String versionString;
    public final int majorVersion;
    public final int minorVersion;
    public final String vendorName;

    /**
     * Argument order differs from field order: str is the renderer, i the major version, str2 the
     * version string, i2 the minor version and str3 the vendor.
     */
    public GpuInfo2(String str, int i, String str2, int i2, String str3) {
        this.rendererName = str;
        this.versionString = str2;
        this.majorVersion = i;
        this.minorVersion = i2;
        this.vendorName = str3;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof GpuInfo2) {
            GpuInfo2 gpuInfo2 = (GpuInfo2) obj;
            // All three strings are dereferenced on this side, so a null field in this instance
            // throws rather than comparing unequal.
            if (this.rendererName.equals(gpuInfo2.rendererName) && this.versionString.equals(gpuInfo2.versionString) && this.majorVersion == gpuInfo2.majorVersion && this.minorVersion == gpuInfo2.minorVersion && this.vendorName.equals(gpuInfo2.vendorName)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields in the same order equals checks them: XOR with the running value, then
        // multiply by 1000003, so the same values in different fields give different hashes.
        return ((((((((this.rendererName.hashCode() ^ 1000003) * 1000003) ^ this.versionString.hashCode()) * 1000003) ^ this.majorVersion) * 1000003) ^ this.minorVersion) * 1000003) ^ this.vendorName.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GpuInfo{rendererName=");
        sb.append(this.rendererName);
        sb.append(", versionString=");
        sb.append(this.versionString);
        sb.append(", majorVersion=");
        sb.append(this.majorVersion);
        sb.append(", minorVersion=");
        sb.append(this.minorVersion);
        sb.append(", vendorName=");
        return ComposeHelpers.appendTwoStrings(sb, this.vendorName, "}");
    }
}
