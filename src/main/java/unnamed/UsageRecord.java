/*
 * Immutable value holding a lost count and two strings, with equals, hashCode and toString all
 * based on the three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UsageRecord {
    public final String brokeOn;
    public final int lost;
    public final String lastUsed;

    public UsageRecord(int lost, String brokeOn, String lastUsed) {
        this.lost = lost;
        this.brokeOn = brokeOn;
        this.lastUsed = lastUsed;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Record(lost=");
        sb.append(lost);
        sb.append(", brokeOn=");
        sb.append(brokeOn);
        sb.append(", lastUsed=");
        return StringHelpers.appendAndClose(sb, lastUsed, ")");
    }

    public UsageRecord(String lastUsed) {
        // This form sets lost to 0 and brokeOn to an empty string.
        this(0, "", lastUsed);
    }

    @Override
    public final int hashCode() {
        // Mixes all three fields, as equals compares them, so equal records hash alike; a null
        // lastUsed makes this throw NullPointerException.
        return lastUsed.hashCode() + DataClassSupport.addString(Integer.hashCode(lost) * 31, 31, brokeOn);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only UsageRecord instances can be equal; Intrinsics.areEqual treats two null strings as
        // equal.
        if (!(obj instanceof UsageRecord)) {
            return false;
        }
        UsageRecord other = (UsageRecord) obj;
        if (lost != other.lost) {
            return false;
        }
        if (!Intrinsics.areEqual(brokeOn, other.brokeOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastUsed, other.lastUsed)) {
            return false;
        }
        return true;
    }
}
