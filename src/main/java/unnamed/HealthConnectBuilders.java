/*
 * Static helpers that each set one value on an Android Health Connect builder: the data origin
 * package, the device type, manufacturer and model, the recording method, or the client record
 * version. Each returns nothing, so the caller keeps the builder and builds it later.
 */
package unnamed;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;

public abstract class HealthConnectBuilders {
    public static void setOriginPackage(DataOrigin.Builder builder, String packageName) {
        builder.setPackageName(packageName);
    }

    /**
     * The int is passed through unchanged; no range check is made here.
     */
    public static void setDeviceType(Device.Builder builder, int type) {
        builder.setType(type);
    }

    public static void setDeviceManufacturer(Device.Builder builder, String manufacturer) {
        builder.setManufacturer(manufacturer);
    }

    public static void setDeviceModel(Device.Builder builder, String model) {
        builder.setModel(model);
    }

    public static void setRecordingMethod(Metadata.Builder builder, int recordingMethod) {
        builder.setRecordingMethod(recordingMethod);
    }

    public static void setClientRecordVersion(Metadata.Builder builder, long clientRecordVersion) {
        builder.setClientRecordVersion(clientRecordVersion);
    }
}
