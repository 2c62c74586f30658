/*
 * Value holder pairing a breath pattern with a minute count and a reason text. Equality, hashing
 * and the text form are all built from these three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Advice {
    public final int minutes;
    public final BreathPattern pattern;
    public final String why;

    public Advice(BreathPattern pattern, int minutes, String why) {
        this.pattern = pattern;
        this.minutes = minutes;
        this.why = why;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Advice)) {
            return false;
        }
        Advice advice = (Advice) obj;
        // Patterns are compared by reference; minutes and why are compared by value, and
        // Intrinsics.areEqual treats two null reasons as equal.
        if (this.pattern != advice.pattern) {
            return false;
        }
        return this.minutes == advice.minutes && Intrinsics.areEqual(this.why, advice.why);
    }

    @Override
    public final int hashCode() {
        // The hash multiplies the pattern hash by 31, mixes in minutes through IntHasher.combine,
        // then adds the why hash. A null pattern or why throws here.
        int result = this.pattern.hashCode() * 31;
        int combined = IntHasher.combine(this.minutes, result, 31);
        return this.why.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder("Advice(pattern=").append(this.pattern).append(", minutes=").append(this.minutes).append(", why="), this.why,
                ")");
    }
}
