/*
 * Immutable snapshot of fourteen optional readings, where null means a reading is absent. The
 * no-argument constructor yields an all-null reading. equals, hashCode and toString each cover
 * every field in declaration order, in the manner of a value class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EnvReading {

    /**
     * Boxed types let every field be null, and equals, hashCode and toString all handle that case.
     */
    public final Double pressureHpa;
    public final Double pressureChange24h;
    public final Double tempC;
    public final Integer humidity;
    public final Integer lux;
    public final Integer screenMin;
    public final Integer lateScreenMin;
    public final Integer steps;
    public final Integer sleepMin;
    public final Integer water;
    public final Integer cycleDay;
    public final Integer noiseDb;
    public final Integer nightSnoreMin;
    public final Integer nightCoughs;

    /**
     * Delegates with all fourteen arguments null. Two readings built this way are equal, and each
     * hashes to 0.
     */
    public EnvReading() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public EnvReading(Double pressureHpa, Double pressureChange24h, Double tempC, Integer humidity, Integer lux,
            Integer screenMin, Integer lateScreenMin, Integer steps, Integer sleepMin, Integer water,
            Integer cycleDay, Integer noiseDb, Integer nightSnoreMin, Integer nightCoughs) {
        this.pressureHpa = pressureHpa;
        this.pressureChange24h = pressureChange24h;
        this.tempC = tempC;
        this.humidity = humidity;
        this.lux = lux;
        this.screenMin = screenMin;
        this.lateScreenMin = lateScreenMin;
        this.steps = steps;
        this.sleepMin = sleepMin;
        this.water = water;
        this.cycleDay = cycleDay;
        this.noiseDb = noiseDb;
        this.nightSnoreMin = nightSnoreMin;
        this.nightCoughs = nightCoughs;
    }

    /**
     * Intrinsics.areEqual is null-safe and uses equals, so two nulls match and boxed Integers
     * match by value rather than by identity.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnvReading)) {
            return false;
        }
        EnvReading other = (EnvReading) o;
        if (!Intrinsics.areEqual(pressureHpa, other.pressureHpa)) {
            return false;
        }
        if (!Intrinsics.areEqual(pressureChange24h, other.pressureChange24h)) {
            return false;
        }
        // Doubles compare through Double.equals, so NaN equals NaN while 0.0 and -0.0 are unequal.
        if (!Intrinsics.areEqual(tempC, other.tempC)) {
            return false;
        }
        if (!Intrinsics.areEqual(humidity, other.humidity)) {
            return false;
        }
        if (!Intrinsics.areEqual(lux, other.lux)) {
            return false;
        }
        if (!Intrinsics.areEqual(screenMin, other.screenMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(lateScreenMin, other.lateScreenMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(steps, other.steps)) {
            return false;
        }
        if (!Intrinsics.areEqual(sleepMin, other.sleepMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(water, other.water)) {
            return false;
        }
        if (!Intrinsics.areEqual(cycleDay, other.cycleDay)) {
            return false;
        }
        if (!Intrinsics.areEqual(noiseDb, other.noiseDb)) {
            return false;
        }
        if (!Intrinsics.areEqual(nightSnoreMin, other.nightSnoreMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(nightCoughs, other.nightCoughs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and then multiplies by 31, with null counting as 0; the
        // last field is added without a multiply. If only noiseDb is set, to 1, the result goes (0
        // + 1) * 31 = 31, then (31 + 0) * 31 = 961, then 961 + 0 = 961.
        int result = (pressureHpa == null ? 0 : pressureHpa.hashCode()) * 31;
        result = (result + (pressureChange24h == null ? 0 : pressureChange24h.hashCode())) * 31;
        result = (result + (tempC == null ? 0 : tempC.hashCode())) * 31;
        result = (result + (humidity == null ? 0 : humidity.hashCode())) * 31;
        result = (result + (lux == null ? 0 : lux.hashCode())) * 31;
        result = (result + (screenMin == null ? 0 : screenMin.hashCode())) * 31;
        result = (result + (lateScreenMin == null ? 0 : lateScreenMin.hashCode())) * 31;
        result = (result + (steps == null ? 0 : steps.hashCode())) * 31;
        result = (result + (sleepMin == null ? 0 : sleepMin.hashCode())) * 31;
        result = (result + (water == null ? 0 : water.hashCode())) * 31;
        result = (result + (cycleDay == null ? 0 : cycleDay.hashCode())) * 31;
        result = (result + (noiseDb == null ? 0 : noiseDb.hashCode())) * 31;
        result = (result + (nightSnoreMin == null ? 0 : nightSnoreMin.hashCode())) * 31;
        return result + (nightCoughs == null ? 0 : nightCoughs.hashCode());
    }

    @Override
    public final String toString() {
        // The text begins with "Env(" rather than the class name.
        return "Env(pressureHpa=" + pressureHpa + ", pressureChange24h=" + pressureChange24h + ", tempC=" + tempC
                + ", humidity=" + humidity + ", lux=" + lux + ", screenMin=" + screenMin + ", lateScreenMin="
                + lateScreenMin + ", steps=" + steps + ", sleepMin=" + sleepMin + ", water=" + water
                + ", cycleDay=" + cycleDay + ", noiseDb=" + noiseDb + ", nightSnoreMin=" + nightSnoreMin
                + ", nightCoughs=" + nightCoughs + ")";
    }
}
