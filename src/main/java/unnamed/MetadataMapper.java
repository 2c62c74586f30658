/*
 * Converts Health Connect record metadata between the platform type and the Metadata2 model.
 * fromMetadata reads each platform field and builds the model; toMetadata fills a platform builder
 * from the model. Recording methods pass through the library's translation tables in each
 * direction, and a value with no table entry becomes 0.
 */
package unnamed;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;

import androidx.health.connect.client.impl.platform.records.IntDefMappingsKt;
import java.time.Instant;
import java.util.Map;

public abstract class MetadataMapper {
    public static final Metadata2 fromMetadata(Metadata metadata) {
        String id = metadata.getId();
        DataOrigin dataOrigin = metadata.getDataOrigin();
        // Only the package name is carried over into the model's origin.
        androidx.health.connect.client.records.metadata.DataOrigin origin = new androidx.health.connect.client.records.metadata.DataOrigin(dataOrigin.getPackageName());
        Instant lastModified = metadata.getLastModifiedTime();
        String clientRecordId = metadata.getClientRecordId();
        long clientRecordVersion = metadata.getClientRecordVersion();
        int recordingMethod = metadata.getRecordingMethod();
        // The int is boxed for the lookup. A platform method that is absent from the table maps to
        // 0 and does not fail.
        Integer mapped = (Integer) IntDefMappingsKt.getPLATFORM_TO_SDK_RECORDING_METHOD().get(recordingMethod);
        int method;
        if (mapped != null) {
            method = mapped.intValue();
        } else {
            method = 0;
        }
        
        // The device is dereferenced without a check, so the platform metadata must carry one. Its
        // manufacturer and model are passed through as they are.
        Device device = metadata.getDevice();
        String manufacturer = device.getManufacturer();
        String model = device.getModel();
        int type = device.getType();
        androidx.health.connect.client.records.metadata.Device deviceInfo = new androidx.health.connect.client.records.metadata.Device(type, manufacturer, model);
        return new Metadata2(method, id, origin, lastModified, clientRecordId, clientRecordVersion, deviceInfo);
    }
    
    public static final Metadata toMetadata(Metadata2 record) {
        Metadata.Builder builder = HealthConnectBuilders2.newMetadataBuilder();
        androidx.health.connect.client.records.metadata.Device device = record.device;
        // A model with no device leaves the platform device unset. Otherwise the type is always
        // written, while a null manufacturer or model is skipped and not passed to the setters.
        if (device != null) {
            Device.Builder deviceBuilder = HealthConnectBuilders2.newDeviceBuilder();
            HealthConnectBuilders.setDeviceType(deviceBuilder, device.getType());
            String manufacturer = device.getManufacturer();
            if (manufacturer != null) {
                HealthConnectBuilders.setDeviceManufacturer(deviceBuilder, manufacturer);
            }
            
            String model = device.getModel();
            if (model != null) {
                HealthConnectBuilders.setDeviceModel(deviceBuilder, model);
            }
            
            HealthConnectBuilders2.applyDevice(builder, deviceBuilder.build());
        }
        
        builder.setLastModifiedTime(record.lastModifiedTime);
        HealthConnectBuilders2.applyId(builder, record.id);
        androidx.health.connect.client.records.metadata.DataOrigin origin = record.dataOrigin;
        DataOrigin.Builder originBuilder = HealthConnectBuilders2.newDataOriginBuilder();
        HealthConnectBuilders.setOriginPackage(originBuilder, origin.getPackageName());
        HealthConnectBuilders2.applyDataOrigin(builder, originBuilder.build());
        HealthConnectBuilders2.applyClientRecordId(builder, record.clientRecordId);
        HealthConnectBuilders.setClientRecordVersion(builder, record.clientRecordVersion);
        // The reverse table turns the model's method into the platform code. A method missing from
        // the table is written as 0, the same fallback fromMetadata uses.
        Integer mapped = (Integer) ((Map) IntDefMappingsKt.getSDK_TO_PLATFORM_RECORDING_METHOD()).get(record.recordingMethod);
        int method;
        if (mapped != null) {
            method = mapped.intValue();
        } else {
            method = 0;
        }
        
        HealthConnectBuilders.setRecordingMethod(builder, method);
        return builder.build();
    }
}
