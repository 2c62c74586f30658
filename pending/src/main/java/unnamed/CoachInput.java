/*
 * Immutable snapshot of everything the coach reads for one moment: gender and life stage, cycle
 * position, weekday and hour, the day's check-in and symptoms, exercise, the wearable link, and
 * optional readings such as heart rate, coughs and pregnancy week. All fields are public and
 * final, and the constructor sets each one once with no checks or defaults. equals, hashCode and
 * toString each walk the same fields in declaration order, so two inputs built from equal values
 * compare and hash alike.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/** Inputs for the coach. */
public final class CoachInput {
    public final Gender gender;
    public final MenopauseStage lifeStage;
    /**
     * May be null: hashCode maps a null phase to 0, and equals compares by identity, so two null
     * phases count as equal.
     */
    public final CyclePhase cyclePhase;
    public final int cycleDay;
    public final int cycleLength;
    public final EnergyPhase mensPhase;
    public final int dayOfWeek;
    public final int hour;
    public final CheckIn2 checkIn;
    /**
     * A raw Set kept by reference, since the constructor does not copy it, so later changes to the
     * caller's set change this object's equals and hashCode results.
     */
    public final Set symptomsToday;
    public final int daySeed;
    public final boolean workedOutToday;
    public final ExerciseInfo yesterdayKind;
    public final boolean faith;
    public final WearableConnection wear;
    public final boolean sabbath;
    /**
     * This and the other Integer fields are nullable; equals treats null as a distinct value, and
     * hashCode adds 0 for it.
     */
    public final Integer calmBpm;
    public final Integer calmUsualBpm;
    public final Integer coughsLastNight;
    public final Integer coughsUsual;
    public final Integer pregnancyWeek;
    public final boolean postpartum;
    /**
     * Must be non-null whenever hashCode runs, because hashCode dereferences it without a check;
     * gender, lifeStage and mensPhase have the same requirement.
     */
    public final String sleepRated;

    /**
     * Assigns every argument as given, with no null checks and no range checks on cycleDay,
     * cycleLength, dayOfWeek, hour or daySeed.
     */
    public CoachInput(Gender gender, MenopauseStage lifeStage, CyclePhase cyclePhase, int cycleDay, int cycleLength, EnergyPhase mensPhase, int dayOfWeek, int hour, CheckIn2 checkIn, Set symptomsToday, int daySeed, boolean workedOutToday, ExerciseInfo yesterdayKind, boolean faith, WearableConnection wear, boolean sabbath, Integer calmBpm, Integer calmUsualBpm, Integer coughsLastNight, Integer coughsUsual, Integer pregnancyWeek, boolean postpartum, String sleepRated) {
        this.gender = gender;
        this.lifeStage = lifeStage;
        this.cyclePhase = cyclePhase;
        this.cycleDay = cycleDay;
        this.cycleLength = cycleLength;
        this.mensPhase = mensPhase;
        this.dayOfWeek = dayOfWeek;
        this.hour = hour;
        this.checkIn = checkIn;
        this.symptomsToday = symptomsToday;
        this.daySeed = daySeed;
        this.workedOutToday = workedOutToday;
        this.yesterdayKind = yesterdayKind;
        this.faith = faith;
        this.wear = wear;
        this.sabbath = sabbath;
        this.calmBpm = calmBpm;
        this.calmUsualBpm = calmUsualBpm;
        this.coughsLastNight = coughsLastNight;
        this.coughsUsual = coughsUsual;
        this.pregnancyWeek = pregnancyWeek;
        this.postpartum = postpartum;
        this.sleepRated = sleepRated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null and for any other class, so both return false before the
        // cast.
        if (!(other instanceof CoachInput)) {
            return false;
        }
        CoachInput coachInput = (CoachInput) other;
        // Enums are compared by identity and objects through Intrinsics.areEqual. It covers the same
        // fields as hashCode, so equal inputs hash equally.
        return this.gender == coachInput.gender && this.lifeStage == coachInput.lifeStage && this.cyclePhase == coachInput.cyclePhase && this.cycleDay == coachInput.cycleDay && this.cycleLength == coachInput.cycleLength && this.mensPhase == coachInput.mensPhase && this.dayOfWeek == coachInput.dayOfWeek && this.hour == coachInput.hour && Intrinsics.areEqual(this.checkIn, coachInput.checkIn) && Intrinsics.areEqual(this.symptomsToday, coachInput.symptomsToday) && this.daySeed == coachInput.daySeed && this.workedOutToday == coachInput.workedOutToday && this.yesterdayKind == coachInput.yesterdayKind && this.faith == coachInput.faith && Intrinsics.areEqual(this.wear, coachInput.wear) && this.sabbath == coachInput.sabbath && Intrinsics.areEqual(this.calmBpm, coachInput.calmBpm) && Intrinsics.areEqual(this.calmUsualBpm, coachInput.calmUsualBpm) && Intrinsics.areEqual(this.coughsLastNight, coachInput.coughsLastNight) && Intrinsics.areEqual(this.coughsUsual, coachInput.coughsUsual) && Intrinsics.areEqual(this.pregnancyWeek, coachInput.pregnancyWeek) && this.postpartum == coachInput.postpartum && Intrinsics.areEqual(this.sleepRated, coachInput.sleepRated);
    }

    /**
     * Builds the hash as a running total: each inline step computes (result + fieldHash) * 31,
     * absent nullable fields add 0, and the last field is added without a final multiply. For
     * example, if gender hashes to 2 the first step gives 62, and a lifeStage hash of 5 then gives
     * (5 + 62) * 31 = 2077. Large totals overflow and wrap, as Java int arithmetic allows.
     */
    @Override
    public final int hashCode() {
        int result = this.gender.hashCode() * 31;
        result = (this.lifeStage.hashCode() + result) * 31;
        CyclePhase cyclePhase = this.cyclePhase;
        result = (result + (cyclePhase == null ? 0 : cyclePhase.hashCode())) * 31;
        result = IntMix.addInt(this.cycleDay, result, 31);
        result = IntMix.addInt(this.cycleLength, result, 31);
        result = (this.mensPhase.hashCode() + result) * 31;
        result = IntMix.addInt(this.dayOfWeek, result, 31);
        result = IntMix.addInt(this.hour, result, 31);
        CheckIn2 checkIn = this.checkIn;
        result = (result + (checkIn == null ? 0 : checkIn.hashCode())) * 31;
        result = HashMix.addHash(this.symptomsToday, result, 31);
        // Folds in daySeed and then workedOutToday through DataClassSupport.addBoolean, in the
        // same field order that equals uses.
        result = DataClassSupport.addBoolean(IntMix.addInt(this.daySeed, result, 31), 31, this.workedOutToday);
        ExerciseInfo yesterdayKind = this.yesterdayKind;
        result = DataClassSupport.addBoolean((result + (yesterdayKind == null ? 0 : yesterdayKind.hashCode())) * 31, 31, this.faith);
        WearableConnection wear = this.wear;
        result = DataClassSupport.addBoolean((result + (wear == null ? 0 : wear.hashCode())) * 31, 31, this.sabbath);
        Integer calmBpm = this.calmBpm;
        result = (result + (calmBpm == null ? 0 : calmBpm.hashCode())) * 31;
        Integer calmUsualBpm = this.calmUsualBpm;
        result = (result + (calmUsualBpm == null ? 0 : calmUsualBpm.hashCode())) * 31;
        Integer coughsLastNight = this.coughsLastNight;
        result = (result + (coughsLastNight == null ? 0 : coughsLastNight.hashCode())) * 31;
        Integer coughsUsual = this.coughsUsual;
        result = (result + (coughsUsual == null ? 0 : coughsUsual.hashCode())) * 31;
        Integer pregnancyWeek = this.pregnancyWeek;
        result = DataClassSupport.addBoolean((result + (pregnancyWeek == null ? 0 : pregnancyWeek.hashCode())) * 31, 31, this.postpartum);
        // sleepRated closes the chain and is added after the last multiply.
        return this.sleepRated.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in declaration order; string concatenation shows null
        // fields as "null".
        return "CoachInput(gender=" + this.gender + ", lifeStage=" + this.lifeStage + ", cyclePhase=" + this.cyclePhase + ", cycleDay=" + this.cycleDay + ", cycleLength=" + this.cycleLength + ", mensPhase=" + this.mensPhase + ", dayOfWeek=" + this.dayOfWeek + ", hour=" + this.hour + ", checkIn=" + this.checkIn + ", symptomsToday=" + this.symptomsToday + ", daySeed=" + this.daySeed + ", workedOutToday=" + this.workedOutToday + ", yesterdayKind=" + this.yesterdayKind + ", faith=" + this.faith + ", wear=" + this.wear + ", sabbath=" + this.sabbath + ", calmBpm=" + this.calmBpm + ", calmUsualBpm=" + this.calmUsualBpm + ", coughsLastNight=" + this.coughsLastNight + ", coughsUsual=" + this.coughsUsual + ", pregnancyWeek=" + this.pregnancyWeek + ", postpartum=" + this.postpartum + ", sleepRated=" + this.sleepRated + ")";
    }
}
