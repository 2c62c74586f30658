/*
 * Static helpers that create Android health DataOrigin, Device and Metadata builders and set
 * single Metadata fields on a builder. Each setter helper returns void and discards the builder
 * the platform setter returns. Calls cannot be chained through these helpers, so the caller keeps
 * its own builder reference.
 */
package unnamed;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;

public abstract class HealthConnectBuilders2 {
    public static DataOrigin.Builder newDataOriginBuilder() {
        return new DataOrigin.Builder();
    }

    public static Device.Builder newDeviceBuilder() {
        return new Device.Builder();
    }

    public static Metadata.Builder newMetadataBuilder() {
        return new Metadata.Builder();
    }

    public static void applyClientRecordId(Metadata.Builder builder, String str) {
        builder.setClientRecordId(str);
    }

    public static void applyDataOrigin(Metadata.Builder metadataBuilder, DataOrigin dataOrigin) {
        metadataBuilder.setDataOrigin(dataOrigin);
    }

    public static void applyDevice(Metadata.Builder builder, Device device) {
        builder.setDevice(device);
    }

    public static void applyId(Metadata.Builder builder, String str) {
        builder.setId(str);
    }
}
