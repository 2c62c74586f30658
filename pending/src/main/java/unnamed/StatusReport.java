package unnamed;

import java.util.Arrays;

public final class StatusReport {
    public final String description;
    public final Severity severity;
    public final long timestampNanos;
    public final SubchannelRef subchannelRef;

    public StatusReport(String description, Severity severity, long timestampNanos, SubchannelRef subchannelRef) {
        this.description = description;
        this.severity = severity;
        this.timestampNanos = timestampNanos;
        this.subchannelRef = subchannelRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StatusReport) {
            StatusReport that = (StatusReport) obj;
            // Equality uses description, severity, the exact timestamp and subchannelRef.
            if (EqualityUtils.equal(description, that.description) && EqualityUtils.equal(severity, that.severity) && timestampNanos == that.timestampNanos) {
                // The channel reference slot is null on both sides, so only subchannelRef decides
                // this step.
                if (EqualityUtils.equal((Object) null, (Object) null) && EqualityUtils.equal(subchannelRef, that.subchannelRef)) {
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
        // Hashes the same fields equals compares. The fixed null fourth slot adds the same amount
        // to every hash.
        return Arrays.hashCode(new Object[]{description, severity, Long.valueOf(timestampNanos), null, subchannelRef});
    }

    @Override
    public final String toString() {
        DescriptionHelper helper = ObjectHelper.describe(this);
        helper.add(description, "description");
        helper.add(severity, "severity");
        helper.add(timestampNanos, "timestampNanos");
        // The channel reference is always printed as null.
        helper.add(null, "channelRef");
        helper.add(subchannelRef, "subchannelRef");
        return helper.toString();
    }
}
