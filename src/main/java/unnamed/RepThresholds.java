/*
 * An immutable value holding three integer thresholds, with field-wise `equals`, a matching
 * `hashCode` and a readable `toString`.
 */
package unnamed;

public final class RepThresholds {
    public final int downAngle;
    public final int upAngle;
    public final int goodDepth;

    public RepThresholds(int i, int i2, int i3) {
        this.downAngle = i;
        this.upAngle = i2;
        this.goodDepth = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RepThresholds)) {
            return false;
        }
        RepThresholds repThresholds = (RepThresholds) obj;
        // Two instances are equal only when all three ints match.
        if (this.downAngle != repThresholds.downAngle || this.upAngle != repThresholds.upAngle || this.goodDepth != repThresholds.goodDepth) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all three fields into the hash, so objects that are equal under `equals` hash the
        // same.
        return Integer.hashCode(this.goodDepth) + IntHasher.combine(this.upAngle, Integer.hashCode(this.downAngle) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RepThresholds(downAngle=");
        sb.append(this.downAngle);
        sb.append(", upAngle=");
        sb.append(this.upAngle);
        sb.append(", goodDepth=");
        // For example, `new RepThresholds(90, 160, 100)` prints as `RepThresholds(downAngle=90,
        // upAngle=160, goodDepth=100)`.
        return StringBuilderUtil.appendAndBuild(sb, this.goodDepth, ")");
    }
}
