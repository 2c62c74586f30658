/*
 * Holds one session record in twenty-two final fields, covering times, venue, plan, durations,
 * distance, steps, per-zone seconds and several flags. equals, hashCode and toString all work over
 * every field. copy rebuilds a record and, guided by a bit mask, changes only hasRoute, aiCheck
 * and prayers. The derived getters give net active time, kilometres and effort minutes, and the
 * effort sums read bandSec by PaceZone ordinal with POWER seconds counted twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WalkRecord {

    public final double avgKmh;
    /**
     * adherence, warmUpDone and coolDownDone are boxed, and equals and hashCode handle null for
     * these three explicitly.
     */
    public final Integer adherence;
    public final Boolean warmUpDone;
    public final Boolean coolDownDone;

    /**
     * Stores each argument as given, with no validation, and keeps the bandSec reference exactly
     * as it was passed.
     */
    public WalkRecord(String id, long startMs, long endMs, WalkEnvironment venue, String planId,
                      int activeSec, int stillSec, int distanceM, int steps,
                      List bandSec, double avgKmh, Integer adherence, Boolean warmUpDone,
                      Boolean coolDownDone, int kcal, boolean hasRoute, String aiCheck,
                      int runSec, int vehicleSec, boolean auto, int prayers, int stepMm) {
        this.id = id;
        this.startMs = startMs;
        this.endMs = endMs;
        this.venue = venue;
        this.planId = planId;
        this.activeSec = activeSec;
        this.stillSec = stillSec;
        this.distanceM = distanceM;
        this.steps = steps;
        this.bandSec = bandSec;
        this.avgKmh = avgKmh;
        this.adherence = adherence;
        this.warmUpDone = warmUpDone;
        this.coolDownDone = coolDownDone;
        this.kcal = kcal;
        this.hasRoute = hasRoute;
        this.aiCheck = aiCheck;
        this.runSec = runSec;
        this.vehicleSec = vehicleSec;
        this.auto = auto;
        this.prayers = prayers;
        this.stepMm = stepMm;

    }

    public final String id;
    public final long startMs;
    public final long endMs;
    public final WalkEnvironment venue;
    public final String planId;
    public final int activeSec;
    public final int stillSec;

    public final int distanceM;
    public final int steps;
    /**
     * Seconds per zone indexed by PaceZone ordinal; when the list is shorter than the zones, the
     * missing zones read as zero.
     */
    public final List<Integer> bandSec;

    public final int kcal;
    public final boolean hasRoute;
    public final String aiCheck;
    public final int runSec;
    public final int vehicleSec;
    public final boolean auto;

    public final int stepMm;

    public final int prayers;



    /**
     * Each of the bits 0x8000, 0x10000 and 0x100000 in m keeps the source value instead of the
     * argument, for hasRoute, aiCheck and prayers respectively, and other bits are ignored. For
     * example, m = 0x10000 keeps src.aiCheck but takes the new hasRoute and prayers.
     */
    public static WalkRecord copy(WalkRecord src, boolean hasRoute, String aiCheck, int prayers, int m) {
        return new WalkRecord(
                src.id, src.startMs, src.endMs, src.venue, src.planId, src.activeSec, src.stillSec,
                src.distanceM, src.steps, src.bandSec, src.avgKmh, src.adherence, src.warmUpDone,
                src.coolDownDone, src.kcal,
                (m & 0x8000) != 0 ? src.hasRoute : hasRoute,
                (m & 0x10000) != 0 ? src.aiCheck : aiCheck,
                src.runSec, src.vehicleSec, src.auto,
                (m & 0x100000) != 0 ? src.prayers : prayers,
                src.stepMm
        );
    }

    /**
     * Power seconds count double, and integer division by 60 drops any remainder. For example, 300
     * other seconds and 120 power seconds give (300 + 240) / 60 = 9, while 59 seconds in total
     * give 0.
     */
    public final int getEffortMinutes() {
        return (sumOtherBandSec() + sumPowerBandSec() * 2) / 60;
    }

    public final double getDistanceKm() {
        // For example, 1500 metres gives 1.5.
        return distanceM / 1000.0;
    }

    /**
     * Adds the bandSec entries for zones from ordinal 2 upward, leaving out POWER, so the first
     * two zones never count here.
     */
    public final int sumOtherBandSec() {
        Iterable zones = PaceZone.ENTRIES;
        ArrayList selected = new ArrayList();
        for (Object element : zones) {
            PaceZone paceZone = (PaceZone) element;
            if (paceZone.ordinal() >= 2 && paceZone != PaceZone.POWER) selected.add(element);
        }

        int sum = 0;
        for (Object element : selected) {
            PaceZone zone = (PaceZone) element;
            int ordinal = zone.ordinal();
            // zones without a recorded band count as zero seconds
            Object seconds = ordinal >= 0 && ordinal < bandSec.size() ? bandSec.get(ordinal) : 0;
            // Each entry is read as a Number and truncated to an int.
            sum += ((Number) seconds).intValue();
        }
        return sum;
    }

    public final int getNetActiveSec() {
        int sec = activeSec - stillSec;
        // Clamped so that more still time than active time gives 0 rather than a negative value;
        // for example, 600 active and 650 still gives 0.
        return sec < 0 ? 0 : sec;
    }

    /**
     * Uses the same lookup as sumOtherBandSec, but filtered to POWER alone, giving its bandSec
     * entry or 0.
     */
    public final int sumPowerBandSec() {
        Iterable zones = PaceZone.ENTRIES;
        ArrayList selected = new ArrayList();
        for (Object element : zones) {
            PaceZone paceZone = (PaceZone) element;
            if (paceZone == PaceZone.POWER) {
                selected.add(element);
            }
        }

        int sum = 0;
        for (Object element : selected) {
            PaceZone zone = (PaceZone) element;
            int ordinal = zone.ordinal();
            // zones without a recorded band count as zero seconds
            Object seconds = ordinal >= 0 && ordinal < bandSec.size() ? bandSec.get(ordinal) : 0;
            sum += ((Number) seconds).intValue();
        }
        return sum;
    }

    /**
     * Calls hashCode on id, venue, planId, bandSec and aiCheck directly, so those must be
     * non-null, while the three boxed fields hash as 0 when null.
     */
    @Override
    public final int hashCode() {
        int result = id.hashCode();
        result = result * 31 + Long.hashCode(startMs);
        result = result * 31 + Long.hashCode(endMs);
        result = result * 31 + venue.hashCode();
        result = result * 31 + planId.hashCode();
        result = result * 31 + activeSec;
        result = result * 31 + stillSec;
        result = result * 31 + distanceM;
        result = result * 31 + steps;
        result = result * 31 + bandSec.hashCode();
        result = result * 31 + Double.hashCode(avgKmh);
        result = result * 31 + (adherence == null ? 0 : adherence.hashCode());
        result = result * 31 + (warmUpDone == null ? 0 : warmUpDone.hashCode());
        result = result * 31 + (coolDownDone == null ? 0 : coolDownDone.hashCode());
        result = result * 31 + kcal;
        result = result * 31 + Boolean.hashCode(hasRoute);
        result = result * 31 + aiCheck.hashCode();
        result = result * 31 + runSec;
        result = result * 31 + vehicleSec;
        result = result * 31 + Boolean.hashCode(auto);
        result = result * 31 + prayers;
        result = result * 31 + stepMm;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalkRecord)) return false;
        WalkRecord walkRecord = (WalkRecord) other;
        if (!Intrinsics.areEqual(id, walkRecord.id)) return false;
        if (startMs != walkRecord.startMs) return false;
        if (endMs != walkRecord.endMs) return false;
        // venue is compared by reference rather than with equals.
        if (venue != walkRecord.venue) return false;
        if (!Intrinsics.areEqual(planId, walkRecord.planId)) return false;
        if (activeSec != walkRecord.activeSec) return false;
        if (stillSec != walkRecord.stillSec) return false;
        if (distanceM != walkRecord.distanceM) return false;
        if (steps != walkRecord.steps) return false;
        if (!Intrinsics.areEqual(bandSec, walkRecord.bandSec)) return false;
        // Double.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, matching
        // Double.hashCode.
        if (Double.compare(avgKmh, walkRecord.avgKmh) != 0) return false;
        if (!(adherence == null ? walkRecord.adherence == null :
                adherence.equals(walkRecord.adherence))) {
            return false;
        }
        if (!(warmUpDone == null ? walkRecord.warmUpDone == null :
                warmUpDone.equals(walkRecord.warmUpDone))) {
            return false;
        }
        if (!(coolDownDone == null ? walkRecord.coolDownDone == null :
                coolDownDone.equals(walkRecord.coolDownDone))) {
            return false;
        }
        if (kcal != walkRecord.kcal) return false;
        if (hasRoute != walkRecord.hasRoute) return false;
        if (!Intrinsics.areEqual(aiCheck, walkRecord.aiCheck)) return false;
        if (runSec != walkRecord.runSec) return false;
        if (vehicleSec != walkRecord.vehicleSec) return false;
        if (auto != walkRecord.auto) return false;
        if (prayers != walkRecord.prayers) return false;
        if (stepMm != walkRecord.stepMm) return false;
        return true;
    }

    @Override
    public final String toString() {
        // Lists every field in constructor order, ending with stepMm.
        String result = "WalkRecord(id=" + id + ", startMs=" + startMs + ", endMs=" + endMs + ", venue=" + venue + ", planId=" + planId + ", activeSec=" + activeSec + ", stillSec=" + stillSec + ", distanceM=" + distanceM + ", steps=" + steps + ", bandSec=" + bandSec + ", avgKmh=" + avgKmh + ", adherence=" + adherence + ", warmUpDone=" + warmUpDone + ", coolDownDone=" + coolDownDone + ", kcal=" + kcal + ", hasRoute=" + hasRoute + ", aiCheck=" + aiCheck + ", runSec=" + runSec + ", vehicleSec=" + vehicleSec + ", auto=" + auto + ", prayers=" +
                prayers;
        result = result + ", stepMm=" + stepMm;
        result = result + ")";
        return result;
    }
}
