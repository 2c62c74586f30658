/*
 * Immutable value for one day's coaching plan: an energy zone with its id, the reasons, a main
 * routine with optional gentler and stronger alternatives, a devotional, a journey id, a nourish
 * text, a step target multiplier and a check-in flag. Equality, hashing and the text form each
 * list every field by hand. A new constructor field must therefore be added to all three, or equal
 * plans could hash differently.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DailyCoachPlan {
    /**
     * May be null, as may stronger: hashCode counts a null one as 0, and equals compares them
     * null-safely.
     */
    public final CoachRoutine gentler;
    public final boolean needsCheckIn;

    public final double stepTargetMultiplier;
    public final CoachRoutine stronger;

    public final EnergyLevel zone;
    public final String zoneId;
    public final List reasons;
    public final CoachRoutine routine;
    public final Devotional devotional;
    public final String journeyId;
    public final String nourish;

    /**
     * Arguments map in order to zone, zoneId, reasons, routine, gentler, stronger, devotional,
     * journeyId, nourish, stepTargetMultiplier and needsCheckIn.
     */
    public DailyCoachPlan(EnergyLevel energyLevel, String str, List mutableReminderList, CoachRoutine coachRoutine, CoachRoutine coachRoutine2, CoachRoutine coachRoutine3, Devotional devotional, String str2, String str3, double d, boolean z) {
        this.zone = energyLevel;
        this.zoneId = str;
        this.reasons = mutableReminderList;
        this.routine = coachRoutine;
        this.gentler = coachRoutine2;
        this.stronger = coachRoutine3;
        this.devotional = devotional;
        this.journeyId = str2;
        this.nourish = str3;
        this.stepTargetMultiplier = d;
        this.needsCheckIn = z;
    }

    public final EnergyLevel getZone() {
        return this.zone;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyCoachPlan)) {
            return false;
        }
        DailyCoachPlan dailyCoachPlan = (DailyCoachPlan) obj;
        // zone is compared by identity, which is enough for enum constants. routine and journeyId
        // below are compared with equals directly, so they must be non-null.
        if (this.zone != dailyCoachPlan.zone) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zoneId, dailyCoachPlan.zoneId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reasons, dailyCoachPlan.reasons)) {
            return false;
        }
        if (!this.routine.equals(dailyCoachPlan.routine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gentler, dailyCoachPlan.gentler)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stronger, dailyCoachPlan.stronger)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.devotional, dailyCoachPlan.devotional)) {
            return false;
        }
        if (!this.journeyId.equals(dailyCoachPlan.journeyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nourish, dailyCoachPlan.nourish)) {
            return false;
        }
        // Double.compare treats two NaN multipliers as equal and tells 0.0 apart from -0.0, unlike
        // plain ==.
        return Double.compare(this.stepTargetMultiplier, dailyCoachPlan.stepTargetMultiplier) == 0 && this.needsCheckIn == dailyCoachPlan.needsCheckIn;
    }

    /**
     * Uses the standard 31-multiplier chain over every field, in equals order. zoneId, journeyId,
     * nourish and the multiplier are folded in through UiHelpers2, and devotional must be non-null
     * here.
     */
    public final int hashCode() {
        int hashString = UiHelpers2.hashString(this.zone.hashCode() * 31, 31, this.zoneId);
        int hashReasons = (this.reasons.hashCode() + hashString) * 31;
        int hashRoutine = (this.routine.hashCode() + hashReasons) * 31;
        CoachRoutine coachRoutine = this.gentler;
        int hashGentler = (hashRoutine + (coachRoutine == null ? 0 : coachRoutine.hashCode())) * 31;
        CoachRoutine coachRoutine2 = this.stronger;
        int hashStronger = (hashGentler + (coachRoutine2 != null ? coachRoutine2.hashCode() : 0)) * 31;
        int hashRest = UiHelpers2.hashDouble(UiHelpers2.hashString(UiHelpers2.hashString((this.devotional.hashCode() + hashStronger) * 31, 31, this.journeyId), 31, this.nourish), 31, this.stepTargetMultiplier);
        return Boolean.hashCode(this.needsCheckIn) + hashRest;
    }

    /**
     * Prints as DailyCoachPlan(zone=..., needsCheckIn=...); VectorPathHelpers appends the flag and
     * the closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("DailyCoachPlan(zone=");
        sb.append(this.zone);
        sb.append("");
        sb.append(this.zoneId);
        sb.append(", reasons=");
        sb.append(this.reasons);
        sb.append(", routine=");
        sb.append(this.routine);
        sb.append(", gentler=");
        sb.append(this.gentler);
        sb.append(", stronger=");
        sb.append(this.stronger);
        sb.append(", devotional=");
        sb.append(this.devotional);
        sb.append(", journeyId=");
        sb.append(this.journeyId);
        sb.append(", nourish=");
        sb.append(this.nourish);
        sb.append(", stepTargetMultiplier=");
        sb.append(this.stepTargetMultiplier);
        sb.append(", needsCheckIn=");
        return VectorPathHelpers.appendFlagAndText(sb, this.needsCheckIn, ")");
    }
}
