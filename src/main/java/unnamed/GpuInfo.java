/*
 * Immutable GPU description made of renderer, vendor, version string and major and minor version
 * numbers, with value equality, hashing and a text form.
 */
package unnamed;

public final class GpuInfo {
    public final int majorVersion;
    public final int minorVersion;
    public final String rendererName;
    public final String vendorName;
    public final String versionString;

    /**
     * The parameter order differs from the field order: renderer, major, version string, minor,
     * vendor.
     */
    public GpuInfo(String rendererName, int majorVersion, String versionString, int minorVersion, String vendorName) {
        this.rendererName = rendererName;
        this.versionString = versionString;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.vendorName = vendorName;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof GpuInfo) {
            GpuInfo other = (GpuInfo) obj;
            // All five fields must match. String fields are compared with equals and must be
            // non-null.
            if (this.rendererName.equals(other.rendererName) && this.versionString.equals(other.versionString) && this.majorVersion == other.majorVersion && this.minorVersion == other.minorVersion && this.vendorName.equals(other.vendorName)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each step XORs in one field and multiplies by 1000003, starting from the renderer hash
        // XOR 1000003. Fields enter in the order equals checks them, so equal objects hash equal.
        return ((((((((this.rendererName.hashCode() ^ 1000003) * 1000003) ^ this.versionString.hashCode()) * 1000003) ^ this.majorVersion) * 1000003) ^ this.minorVersion) * 1000003) ^ this.vendorName.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GpuInfo{rendererName=");
        sb.append(this.rendererName);
        sb.append(", versionString=");
        sb.append(this.versionString);
        sb.append(", majorVersion=");
        sb.append(this.majorVersion);
        sb.append(", minorVersion=");
        sb.append(this.minorVersion);
        sb.append(", vendorName=");
        // Appends the vendor name and the closing brace, then returns the finished text.
        return ComposeHelpers.appendTwoStrings(sb, this.vendorName, "}");
    }
}
