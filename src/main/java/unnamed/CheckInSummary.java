// The 30-day summary of the daily body check-ins that InsightEngine2.buildSummary makes.
package unnamed;

import java.util.List;

/**
 * The days logged in the window, the average of each score (null when none was logged), the flare
 * days, the average hot flashes and walk minutes (null when none), the days medication was answered
 * and taken, and the top symptom tags as (label, days) pairs.
 */
public final class CheckInSummary {
    public final int days;
    public final Double avgEnergy;
    public final Double avgPain;
    public final Double avgSleep;
    public final Double avgMood;
    public final int flareDays;
    public final Double avgHotFlashes;
    public final Double avgWalkMinutes;
    public final int medicationAnsweredDays;
    public final int medicationTakenDays;
    public final List topSymptoms;

    public CheckInSummary(int days, Double avgEnergy, Double avgPain, Double avgSleep, Double avgMood, int flareDays,
            Double avgHotFlashes, Double avgWalkMinutes, int medicationAnsweredDays, int medicationTakenDays, List topSymptoms) {
        this.days = days;
        this.avgEnergy = avgEnergy;
        this.avgPain = avgPain;
        this.avgSleep = avgSleep;
        this.avgMood = avgMood;
        this.flareDays = flareDays;
        this.avgHotFlashes = avgHotFlashes;
        this.avgWalkMinutes = avgWalkMinutes;
        this.medicationAnsweredDays = medicationAnsweredDays;
        this.medicationTakenDays = medicationTakenDays;
        this.topSymptoms = topSymptoms;
    }
}
