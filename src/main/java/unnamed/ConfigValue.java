/*
 * Immutable value of two longs and a Set of flags, compared and hashed by content so equal values
 * match as keys in sets and maps.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ConfigValue) {
            ConfigValue that = (ConfigValue)other;
            // Flags are compared with Set.equals, so sets holding the same elements match whatever
            // their order or class; a null flags makes this throw.
            return this.delta == that.delta && this.maxAllowedDelay == that.maxAllowedDelay && this.flags.equals(that.flags);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by xoring its high and low 32 bits, then mixed by
        // multiplying with 1000003, so equal values always hash alike.
        int h = (int) (this.delta ^ this.delta >>> 32) ^ 1000003;
        h *= 1000003;
        h ^= (int) (this.maxAllowedDelay >>> 32 ^ this.maxAllowedDelay);
        h *= 1000003;
        h ^= this.flags.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
