/*
 * Immutable value pairing a breath pattern with a cycle count; equality, hashing and the text form
 * all use both fields.
 */
package unnamed;

public final class BreatheSpec extends ScriptSegment {
    public final int cycles;
    public final BreathPattern pattern;

    public BreatheSpec(BreathPattern pattern, int cycles) {
        this.pattern = pattern;
        this.cycles = cycles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BreatheSpec)) {
            return false;
        }
        BreatheSpec other = (BreatheSpec) obj;
        // Patterns are compared by identity, so two distinct pattern objects never match even if
        // they would be equal.
        return this.pattern == other.pattern && this.cycles == other.cycles;
    }

    @Override
    public final int hashCode() {
        // pattern must be non-null here or hashing throws.
        return (this.pattern.hashCode() * 31) + Integer.hashCode(this.cycles);
    }

    @Override
    public final String toString() {
        return "Breathe(pattern=" + this.pattern + ", cycles=" + this.cycles + ")";
    }
}
