/*
 * Immutable result record that holds a SegmentState, credit and rejected counts, a set of flags
 * and a clawback map. It is compared, hashed and printed field by field in that order.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class Outcome2 {

    public final SegmentState state;

    public final int credit;

    public final int rejected;

    /**
     * Typed Object, but it is only ever assigned from the constructor's Set parameter.
     */
    public final Object flags;

    /**
     * Compared with HashMap.equals, so two outcomes match when their maps hold the same key-value
     * pairs, whatever the insertion order.
     */
    public final HashMap clawback;

    public Outcome2(SegmentState state, int credit, int rejected,
                          Set flags, HashMap clawback) {
        this.state = state;
        this.credit = credit;
        this.rejected = rejected;
        this.flags = flags;
        this.clawback = clawback;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Outcome2)) {
            return false;
        }
        Outcome2 outcome = (Outcome2) o;
        if (!this.state.equals(outcome.state)) {
            return false;
        }
        if (this.credit != outcome.credit) {
            return false;
        }
        if (this.rejected != outcome.rejected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flags, outcome.flags)) {
            return false;
        }
        if (!this.clawback.equals(outcome.clawback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.state.hashCode();
        // The counts enter the hash as plain ints. For example, state hash s, credit 2 and
        // rejected 1 give 31*(31*s+2)+1 before flags and clawback are folded in.
        result = 31 * result + this.credit;
        result = 31 * result + this.rejected;
        result = 31 * result + this.flags.hashCode();
        result = 31 * result + this.clawback.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints with the label Outcome rather than the class name.
        sb.append("Outcome(state=").append(this.state);
        sb.append(", credit=").append(this.credit);
        sb.append(", rejected=").append(this.rejected);
        sb.append(", flags=").append(this.flags);
        sb.append(", clawback=").append(this.clawback);
        sb.append(")");
        return sb.toString();
    }
}
