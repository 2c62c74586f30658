/*
 * Pairs a camera id string with a camera config identifier as a value key, rejecting null for
 * either part in the constructor so equals, hashCode and toString never meet a null field.
 */
package unnamed;

public final class CameraId {
    public final String cameraIdString;
    public final androidx.camera.core.impl.Identifier cameraConfigId;

    public CameraId(String str, androidx.camera.core.impl.Identifier cameraConfig) {
        if (str == null) {
            throw new NullPointerException("Null cameraIdString");
        }
        this.cameraIdString = str;
        if (cameraConfig == null) {
            throw new NullPointerException("Null cameraConfigId");
        }
        this.cameraConfigId = cameraConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraId) {
            CameraId cameraId = (CameraId) obj;
            if (this.cameraIdString.equals(cameraId.cameraIdString) && this.cameraConfigId.equals(cameraId.cameraConfigId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two part hashes with the odd constant 1000003, so ids that are equal under
        // equals always hash alike.
        return ((this.cameraIdString.hashCode() ^ 1000003) * 1000003) ^ this.cameraConfigId.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraId{cameraIdString=" + this.cameraIdString + ", cameraConfigId=" + this.cameraConfigId + "}";
    }
}
