/*
 * Holds the metadata attached to a Health Connect record: its id, originating app, last-modified
 * time, client-side id and version, device and recording method. equals and hashCode cover all
 * seven fields, and toString prints them under the label Metadata. Together they give the class
 * value semantics for comparing or caching records.
 */
package unnamed;

import androidx.health.connect.client.records.metadata.DataOrigin;
import androidx.health.connect.client.records.metadata.Device;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class Metadata2 {
    /**
     * Recording method code; it is compared last in equals and added last in hashCode.
     */
    public final int recordingMethod;
    public final String id;
    public final DataOrigin dataOrigin;
    public final Instant lastModifiedTime;
    /**
     * Nullable, as is device: hashCode substitutes 0 for either one when it is null.
     */
    public final String clientRecordId;
    public final long clientRecordVersion;
    public final Device device;

    public Metadata2(int recordingMethod, String id, DataOrigin dataOrigin,
                     Instant lastModifiedTime, String clientRecordId, long clientRecordVersion, Device device) {
        this.recordingMethod = recordingMethod;
        this.id = id;
        this.dataOrigin = dataOrigin;
        this.lastModifiedTime = lastModifiedTime;
        this.clientRecordId = clientRecordId;
        this.clientRecordVersion = clientRecordVersion;
        this.device = device;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Metadata2)) return false;

        Metadata2 otherMetadata = (Metadata2)other;

        if (!(Intrinsics.areEqual(id, otherMetadata.id))) {
            return false;
        }
        if (!(Intrinsics.areEqual(dataOrigin, otherMetadata.dataOrigin))) {
            return false;
        }
        if (!(Intrinsics.areEqual(lastModifiedTime, otherMetadata.lastModifiedTime))) {
            return false;
        }
        if (!(Intrinsics.areEqual(clientRecordId, otherMetadata.clientRecordId))) {
            return false;
        }
        if (clientRecordVersion != otherMetadata.clientRecordVersion) {
            return false;
        }
        if (!(Intrinsics.areEqual(device, otherMetadata.device))) {
            return false;
        }
        return recordingMethod == otherMetadata.recordingMethod;
    }

    @Override
    public final int hashCode() {
        // Hashes the origin by its package name rather than by the DataOrigin object, so origins
        // with the same package contribute the same value.
        String originName = dataOrigin.getPackageName();
        int hashCode2 = UiHelpers2.hashString(id.hashCode() * 31, 31, originName);
        int hashCode3 = StringFormats.hashObject(lastModifiedTime, hashCode2, 31);
        String str = clientRecordId;
        int hashCode4 = str != null ? str.hashCode() : 0;
        // clientRecordVersion is a long, so it goes through a separate long-hashing helper instead
        // of being added as an int.
        int c2 = ComposeUtils.hashLong((hashCode3 + hashCode4) * 31, 31, clientRecordVersion);

        Device deviceInfo = device;
        int hashCode5 = (c2 + (deviceInfo != null ? deviceInfo.hashCode() : 0)) * 31;

        // Integer.hashCode of an int is the value itself, so the result is 31 times the running
        // hash plus recordingMethod.
        return Integer.hashCode(recordingMethod) + hashCode5;
    }

    @Override
    public final String toString() {
        // The label reads Metadata rather than the class name, and the id is quoted, e.g.
        // Metadata(id='abc', dataOrigin=...).
        StringBuilder sb = new StringBuilder("Metadata(id='");
        sb.append(id);
        sb.append("', dataOrigin=");
        sb.append(dataOrigin);

        sb.append(", lastModifiedTime=");
        sb.append(lastModifiedTime);
        sb.append(", clientRecordId=");
        sb.append(clientRecordId);
        sb.append(", clientRecordVersion=");
        sb.append(clientRecordVersion);
        sb.append(", device=");
        sb.append(device);
        sb.append(", recordingMethod=");

        return ComposeHelpers.appendIntChar(sb, recordingMethod, ')');
    }
}
