// One property's animation timing (delay, duration, interpolator, repeat), compared by value.
package unnamed;

import android.animation.TimeInterpolator;

/**
 * The fields are public and mutable, so changing one after an instance is stored as a hash key
 * changes its hash.
 */
public final class TimingData {
    public long startDelay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimingData)) {
            return false;
        }
        TimingData that = (TimingData) other;
        // Interpolators are compared only by class, so two of the same class with different
        // settings count as equal.
        return startDelay == that.startDelay && duration == that.duration && repeatCount == that.repeatCount
                && repeatMode == that.repeatMode && interpolator.getClass().equals(that.interpolator.getClass());
    }

    @Override
    public int hashCode() {
        // The hash mixes the same five values equals compares, in order, with a factor of 31. It
        // uses the interpolator's class, so equal objects always hash alike.
        int result = Long.hashCode(startDelay);
        result = 31 * result + Long.hashCode(duration);
        result = 31 * result + interpolator.getClass().hashCode();
        result = 31 * result + repeatCount;
        return 31 * result + repeatMode;
    }

    @Override
    public String toString() {
        // The interpolator is printed as its class, which matches what equals compares.
        return "TimingData{delay=" + startDelay + " duration=" + duration + " interpolator=" + interpolator.getClass()
                + " repeatCount=" + repeatCount + " repeatMode=" + repeatMode + "}";
    }
}
