/*
 * An immutable reading of three float axes stamped with a time in milliseconds, with value-based
 * equality and hashing.
 */
package unnamed;

public final class Sample {
    public final long timeMs;
    public final float xValue;
    public final float yValue;
    public final float zValue;

    public Sample(long timeMs, float xValue, float yValue, float zValue) {
        this.timeMs = timeMs;
        this.xValue = xValue;
        this.yValue = yValue;
        this.zValue = zValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sample)) {
            return false;
        }
        Sample sample = (Sample) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Float.hashCode, so equal samples always hash alike.
        if (this.timeMs != sample.timeMs || Float.compare(this.xValue, sample.xValue) != 0 || Float.compare(this.yValue, sample.yValue) != 0 || Float.compare(this.zValue, sample.zValue) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines time and the x and y values with multiply-by-31 steps, then adds z's hash last.
        int hash = PathShapes.hashCombine(PathShapes.hashCombine(Long.hashCode(this.timeMs) * 31, 31, this.xValue), 31, this.yValue);
        return Float.hashCode(this.zValue) + hash;
    }

    @Override
    public final String toString() {
        return "Sample(tMs=" + this.timeMs + "" + this.xValue + "" + this.yValue + "" + this.zValue + ")";
    }
}
