/*
 * A value type for a repeat interval and a flex interval in milliseconds, with equality, hashing
 * and a readable string over both fields.
 */
package unnamed;

public final class PeriodicityInfo {
    public final long flexIntervalMillis;
    public final long repeatIntervalMillis;

    public PeriodicityInfo(long repeatIntervalMillis, long flexIntervalMillis) {
        this.repeatIntervalMillis = repeatIntervalMillis;
        this.flexIntervalMillis = flexIntervalMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality requires the exact PeriodicityInfo class and matching values in both fields.
        if (obj == null || !PeriodicityInfo.class.equals(obj.getClass())) {
            return false;
        }
        PeriodicityInfo periodicityInfo = (PeriodicityInfo) obj;
        return periodicityInfo.repeatIntervalMillis == this.repeatIntervalMillis && periodicityInfo.flexIntervalMillis == this.flexIntervalMillis;
    }

    @Override
    public final int hashCode() {
        int result = ((Long) this.repeatIntervalMillis).hashCode();
        // Combines the field hashes as 31 × hash(repeat) + hash(flex). For example, repeat 1000
        // and flex 500 give 31 × 1000 + 500 = 31500, and objects that are equal always hash the
        // same.
        return ((Long) this.flexIntervalMillis).hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "PeriodicityInfo{repeatIntervalMillis=" + this.repeatIntervalMillis + ", flexIntervalMillis=" + this.flexIntervalMillis + "}";
    }
}
