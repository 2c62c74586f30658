/*
 * A script segment of silence that is compared, hashed and printed by its seconds value alone.
 */
package unnamed;

public final class Silence extends ScriptSegment {
    public final int seconds;

    public Silence(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Two Silence values are equal only when their seconds match.
        if (!(other instanceof Silence)) return false;
        Silence that = (Silence) other;
        return this.seconds == that.seconds;
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, so equal values hash alike.
        return Integer.hashCode(this.seconds);
    }

    @Override
    public final String toString() {
        return "Silence(seconds=" + this.seconds + ")";
    }
}
