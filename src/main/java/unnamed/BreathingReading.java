/*
 * Immutable event holding a rate per minute, a breath count and a regularity score, with value
 * equality over all three.
 */
package unnamed;

public final class BreathingReading extends UiEvent {
    public final double perMinute;
    public final int breaths;
    public final float regularity;

    public BreathingReading(double d, int i, float f) {
        this.perMinute = d;
        this.breaths = i;
        this.regularity = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BreathingReading)) {
            return false;
        }
        BreathingReading breathingReading = (BreathingReading) obj;
        // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0, unlike ==.
        return Double.compare(this.perMinute, breathingReading.perMinute) == 0 && this.breaths == breathingReading.breaths && Float.compare(this.regularity, breathingReading.regularity) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from perMinute's hash times 31, mixes in breaths through IntHasher.mix with 31,
        // then adds regularity's hash. It uses the same three fields as equals.
        return Float.hashCode(this.regularity) + IntHasher.mix(this.breaths, Double.hashCode(this.perMinute) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Reading(perMinute=" + this.perMinute + ", breaths=" + this.breaths + ", regularity=" + this.regularity + ")";
    }
}
