/*
 * Immutable record of four timing values, ms, elapsed, boot and syncMs, with value equality,
 * hashing and a text form.
 */
package unnamed;

public final class SavedTimestamp {
    public final long ms;
    public final long syncMs;
    public final int boot;
    public final long elapsed;

    /**
     * The constructor takes boot first, then ms, elapsed and syncMs.
     */
    public SavedTimestamp(int boot, long ms, long elapsed, long syncMs) {
        this.ms = ms;
        this.elapsed = elapsed;
        this.boot = boot;
        this.syncMs = syncMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedTimestamp)) {
            return false;
        }
        SavedTimestamp other = (SavedTimestamp) obj;
        // All four fields must be equal; the order only affects how soon a mismatch returns.
        if (this.ms != other.ms) {
            return false;
        }
        if (this.elapsed != other.elapsed) {
            return false;
        }
        if (this.boot != other.boot) {
            return false;
        }
        if (this.syncMs != other.syncMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines ms, elapsed and boot with multiplier 31 through the helpers, then adds the
        // syncMs hash last, so the hash covers the same fields that equals checks.
        return Long.hashCode(this.syncMs) + IntHasher.hashInt(this.boot, ComposeUtils.hashCombineLong(Long.hashCode(this.ms) * 31, 31, this.elapsed), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Saved(ms=");
        sb.append(this.ms);
        sb.append(", elapsed=");
        sb.append(this.elapsed);
        sb.append(", boot=");
        sb.append(this.boot);
        sb.append(", syncMs=");
        // Appends syncMs and the closing parenthesis to finish the text.
        return UiHelpers2.appendLongAndString(this.syncMs, ")", sb);
    }
}
