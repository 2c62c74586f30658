/*
 * Immutable trace event holding a description, a gRPC severity, a nanosecond timestamp and a
 * subchannel reference, with value equality, hashing and a labelled toString. A channel reference
 * slot is fixed to null in all three methods, so it never tells two reports apart.
 */
package unnamed;

import java.util.Arrays;

public final class StatusReport {
    public final String description;
    public final io.grpc.InternalChannelz.ChannelTrace.Event.Severity severity;
    public final long timestampNanos;
    public final io.grpc.InternalWithLogId subchannelRef;

    public StatusReport(String description, io.grpc.InternalChannelz.ChannelTrace.Event.Severity severity, long timestampNanos, io.grpc.InternalWithLogId subchannelRef) {
        this.description = description;
        this.severity = severity;
        this.timestampNanos = timestampNanos;
        this.subchannelRef = subchannelRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StatusReport) {
            StatusReport that = (StatusReport) obj;
            // Description and severity use null-tolerant equality, and the timestamp must match
            // exactly.
            if (com.google.common.base.Objects.equal(description, that.description) && com.google.common.base.Objects.equal(severity, that.severity) && timestampNanos == that.timestampNanos) {
                // The null-to-null comparison always holds, leaving subchannelRef as the only
                // remaining check.
                if (com.google.common.base.Objects.equal((Object) null, (Object) null) && com.google.common.base.Objects.equal(subchannelRef, that.subchannelRef)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five slots that equals compares, including the fixed null, so equal
        // reports give equal hashes.
        return Arrays.hashCode(new Object[]{description, severity, Long.valueOf(timestampNanos), null, subchannelRef});
    }

    @Override
    public final String toString() {
        DescriptionBuilder helper = TypeDescriptors2.describe(this);
        helper.add(description, "description");
        helper.add(severity, "severity");
        helper.add(timestampNanos, "timestampNanos");
        helper.add(null, "channelRef");
        helper.add(subchannelRef, "subchannelRef");
        return helper.toString();
    }
}
