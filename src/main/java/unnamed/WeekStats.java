// The inputs of one weekly report (WeeklyReportBuilder.buildReport): the week's last day key, the day-keyed records and the readings, taken when the report is built (nowMs).
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every field is final and set once in the constructor; the maps, lists and sets are stored as the
 * references passed in, so a caller that changes them later changes what the report reads.
 */
public final class WeekStats {
    public final String weekKey;
    public final boolean faithMode;
    public final int stepGoal;
    /**
     * The collections use raw types, so their element types are not checked here and readers have
     * to cast.
     */
    public final Map stepsByDay;
    public final List checkIns;
    public final Set workoutDays;
    public final Map sleepByDay;
    public final List dailyRecords;
    public final Set sleepStoryDays;
    public final Set morningLightDays;
    public final List calmReadings;
    public final List breathReadings;
    public final int prayerStreak;
    public final long nowMs;

    public WeekStats(String weekKey, boolean faithMode, int stepGoal, Map stepsByDay, List checkIns, Set workoutDays,
            Map sleepByDay, List dailyRecords, Set sleepStoryDays, Set morningLightDays, List calmReadings,
            List breathReadings, int prayerStreak) {
        this.weekKey = weekKey;
        this.faithMode = faithMode;
        this.stepGoal = stepGoal;
        this.stepsByDay = stepsByDay;
        this.checkIns = checkIns;
        this.workoutDays = workoutDays;
        this.sleepByDay = sleepByDay;
        this.dailyRecords = dailyRecords;
        this.sleepStoryDays = sleepStoryDays;
        this.morningLightDays = morningLightDays;
        this.calmReadings = calmReadings;
        this.breathReadings = breathReadings;
        this.prayerStreak = prayerStreak;
        // nowMs is not an argument but the wall-clock time when this object is built, so two
        // WeekStats made from the same inputs differ in it.
        this.nowMs = System.currentTimeMillis();
    }
}
