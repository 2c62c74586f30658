/*
 * Value type, a kind of TimerPhase, pairing a member count with a reachable count, with equality
 * and hashing on both numbers.
 */
package unnamed;

public final class SentCounts
        extends TimerPhase {

    public final int members;
    public final int reachable;

    public SentCounts(int members, int reachable) {
        this.members = members;
        this.reachable = reachable;
    }

    @Override
    public boolean equals(Object x) {
        if (this == x) {
            return true;
        } else if (!(x instanceof SentCounts)) {
            return false;
        } else {
            return this.members == ((SentCounts)x).members && this.reachable == ((SentCounts)x).reachable;
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.members);
        // Combines with the multiplier 31; members 2 and reachable 1 give 31 * 2 + 1 = 63.
        result = 31 * result + Integer.hashCode(this.reachable);
        return result;
    }

    public String toString() {
        return "Sent(members=" + this.members + ", reachable=" + this.reachable + ')';
    }
}
