/*
 * Defines an immutable value record of one calm reading: scores, heart rate, timestamp, tag and
 * session id. Equality compares all five fields, and the hash code mixes every one of them, so
 * equal readings hash equally. toString renders the fields in a fixed order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CalmReading {
    public final String sessionId;
    public final String tag;
    public final int heartRate;
    public final int calmScore;
    public final long atMs;

    /**
     * The parameter order (calmScore, heartRate, atMs, tag, sessionId) differs from the field
     * declaration order, so call sites must follow this signature.
     */
    public CalmReading(int calmScore, int heartRate, long atMs, String tag, String sessionId) {
        this.atMs = atMs;
        this.calmScore = calmScore;
        this.heartRate = heartRate;
        this.tag = tag;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalmReading)) {
            return false;
        }
        CalmReading reading = (CalmReading) other;
        // The primitive fields are compared first, and the strings are compared afterwards with
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.atMs != reading.atMs) {
            return false;
        }
        if (this.calmScore != reading.calmScore) {
            return false;
        }
        if (this.heartRate != reading.heartRate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, reading.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, reading.sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long time = this.atMs;
        // The hash is seeded with Long.hashCode(atMs) * 31, folded with calmScore and then
        // heartRate through IntHasher.mix, combined with tag by UiHelpers2.hashString, and finally
        // added to sessionId's hash.
        return this.sessionId.hashCode() + UiHelpers2.hashString(IntHasher.mix(this.heartRate, IntHasher.mix(this.calmScore, Long.hashCode(time) * 31, 31), 31), 31, this.tag);
    }

    @Override
    public final String toString() {
        long time = this.atMs;
        int score = this.calmScore;
        StringBuilder sb = new StringBuilder("CalmReading(atMs=");
        sb.append(time);
        sb.append("");
        sb.append(score);
        sb.append("");
        sb.append(this.heartRate);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", sessionId=");
        // ComposeHelpers.appendTwoStrings appends the session id and the closing parenthesis, and
        // its return value becomes the result.
        return ComposeHelpers.appendTwoStrings(sb, this.sessionId, ")");
    }
}
