/*
 * Value object pairing a recipient string with two cent amounts, compared, hashed and printed by
 * all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeSent {
    public final String sentTo;
    public final long nowCents;
    public final long yearCents;

    /**
     * The parameters run nowCents, sentTo, yearCents rather than in field order, so call sites
     * must follow this order.
     */
    public UpgradeSent(long nowCents, String sentTo, long yearCents) {
        this.sentTo = sentTo;
        this.nowCents = nowCents;
        this.yearCents = yearCents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpgradeSent)) {
            return false;
        }
        UpgradeSent upgradeSent = (UpgradeSent) obj;
        if (!Intrinsics.areEqual(this.sentTo, upgradeSent.sentTo)) {
            return false;
        }
        if (this.nowCents != upgradeSent.nowCents) {
            return false;
        }
        return this.yearCents == upgradeSent.yearCents;
    }

    @Override
    public final int hashCode() {
        // sentTo must be non-null here, although equals accepts null through areEqual. Each long
        // is folded as its high half XOR its low half, the same as Long.hashCode.
        int result = this.sentTo.hashCode() * 31;
        long nowCents = this.nowCents;
        result = (result + ((int) (nowCents ^ (nowCents >>> 32)))) * 31;
        long yearCents = this.yearCents;
        return result + ((int) ((yearCents >>> 32) ^ yearCents));
    }

    @Override
    public final String toString() {
        return "UpgradeSent(sentTo=" + this.sentTo + ", nowCents=" + this.nowCents + ", yearCents=" + this.yearCents + ')';
    }
}
