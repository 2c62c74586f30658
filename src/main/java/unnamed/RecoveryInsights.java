/*
 * Turns the health readings on a BillingAccount into recovery signals and display text.
 * hasRecoveryWarning and buildRecoveryAdvice compare current heart-rate variability and resting
 * heart rate with the account's baselines, using the same 15 percent and 5 point thresholds in
 * opposite directions. buildRecoveryAdvice also flags short sleep from the account's sleep record.
 * buildSleepRecord produces such a record from a SleepSession, using sumStageMinutes to total time
 * per stage code, and the other helpers format durations, label activity codes and summarise value
 * lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class RecoveryInsights {
    /**
     * Evaluates once to 3060. coerceAtLeast leaves 900000 unchanged, giving 900.0, and min(4.5 ×
     * 900 + 25, 3.3 × 900 + 90) = min(4075.0, 3060.0), truncated by the int cast.
     */
    public static final double targetScore = (int) Math.min(4.5 * (MathUtils.coerceAtLeast(900000L, 1000L) / 1000.0) + 25.0, 3.3 * (MathUtils.coerceAtLeast(900000L, 1000L) / 1000.0) + 90.0);
    /**
     * Maps installer package names to display names; several packages share one display name.
     */
    public static final Object sourceApps = MapUtils.mapOf(new Pair[]{new Pair("com.ouraring.oura", "Oura"), new Pair("com.sec.android.app.shealth", "Samsung Health"), new Pair("com.samsung.android.wear.shealth", "Samsung Health"), new Pair("com.garmin.android.apps.connectmobile", "Garmin Connect"), new Pair("com.google.android.apps.fitness", "Google Fit"), new Pair("com.fitbit.FitbitMobile", "Fitbit"), new Pair("com.google.android.apps.healthdata", "Health Connect"), new Pair("com.xiaomi.wearable", "Mi Fitness"), new Pair("com.mi.health", "Mi Fitness"), new Pair("com.xiaomi.hm.health", "Zepp Life"), new Pair("com.withings.wiscale2", "Withings"), new Pair("com.polar.polarflow", "Polar Flow"), new Pair("com.suunto.connectivity", "Suunto"), new Pair("com.stt.android.suunto", "Suunto"), new Pair("com.strava", "Strava"), new Pair("com.huami.watch.hmwatchmanager", "Zepp"), new Pair("com.google.android.apps.wearables.maestro.companion", "Pixel Watch"), new Pair("com.whoop.android", "WHOOP"), new Pair("com.ultrahuman.android", "Ultrahuman"), new Pair("com.oneplus.health.international", "OHealth"), new Pair("com.heytap.health.international", "OHealth"), new Pair("com.coros.coros", "COROS"), new Pair("nl.appyhapps.healthsync", "Health Sync")});
    public static final Set healthConnectPackages = SetFactory.setOf(new String[]{"com.google.android.apps.healthdata", "com.strava"});
    /**
     * The 21 of sourceApps' 23 packages that are not in healthConnectPackages.
     */
    public static final Set unlistedSourcePackages = SetOps.minus(((Map) sourceApps).keySet(), (Iterable) healthConnectPackages);

    /**
     * A null account gives false. The result is true when HRV is at least 15 percent above a
     * positive baseline, e.g. 69 against 60 (9 / 60 = 0.15), or when resting heart rate is at
     * least 5 below its baseline, e.g. 55 against 60.
     */
    public static boolean hasRecoveryWarning(BillingAccount account) {
        if (account == null) {
            return false;
        }
        Integer hrv = account.hrv;
        Integer hrvBaseline = account.hrvBaseline;
        if ((hrv != null && hrvBaseline != null && hrvBaseline.intValue() > 0 && ((double) (hrv.intValue() - hrvBaseline.intValue())) / ((double) hrvBaseline.intValue()) >= 0.15d) || (account.restingHr != null && account.restingHrBaseline != null && account.restingHrBaseline.intValue() - account.restingHr.intValue() >= 5)) {
            return true;
        }
        return false;
    }

    /**
     * Codes 53 and 54 share one label, and any code not listed falls back to the Workout pair.
     */
    public static Pair activityLabel(int activityType) {
        switch (activityType) {
            case 8:
                return new Pair("Ride", "🚴");
            case 9:
                return new Pair("Indoor ride", "🚴");
            case 16:
                return new Pair("Dance", "💃");
            case 25:
                return new Pair("Elliptical", "⚡");
            case 36:
                return new Pair("HIIT", "🔥");
            case 37:
                return new Pair("Hike", "🥾");
            case 48:
                return new Pair("Pilates", "🤸");
            case 53:
            case 54:
                return new Pair("Rowing", "🚣");
            case 56:
                return new Pair("Run", "🏃");
            case 57:
                return new Pair("Treadmill run", "🏃");
            case 70:
                return new Pair("Strength", "🏋\uFE0F");
            case 73:
                return new Pair("Open water swim", "🏊");
            case 74:
                return new Pair("Pool swim", "🏊");
            case 79:
                return new Pair("Walk", "🚶");
            case 83:
                return new Pair("Yoga", "🧘");
            default:
                return new Pair("Workout", "💪");
        }
    }

    /**
     * Example: 135 gives h = 2 and m = 15 for joinNumbers, while 45 stays under an hour and goes
     * to withSuffix. Negative input gives a negative remainder and also takes the withSuffix path.
     */
    public static String formatMinutes(int minutes) {
        int h = minutes / 60;
        int m = minutes % 60;
        if (h > 0) {
            return IconPathBuilders.joinNumbers("h ", h, m, "m");
        }
        return StringFormats.withSuffix(m, "m");
    }

    /**
     * Returns the second value of the pair that sorts first under ComparatorFactory2(0), paired
     * with the average of all other pairs' second values. Empty input gives (null, null). With
     * four pairs the average covers three values, and with three pairs it is null.
     */
    public static Pair rangeOf(ArrayList start) {
        if (start.isEmpty()) {
            return new Pair(null, null);
        }
        List sorted = ListUtils.sortedWith(start, new ComparatorFactory2(0));
        double doubleValue = ((Number) ((Pair) ListUtils.first(sorted)).getSecond()).doubleValue();
        Iterable iterable = (Iterable) ListUtils.tail(1, sorted);
        ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Double.valueOf(((Number) ((Pair) it.next()).getSecond()).doubleValue()));
        }
        // The remaining values are only averaged once there are at least three of them.
        return new Pair(Double.valueOf(doubleValue), arrayList.size() >= 3 ? Double.valueOf(ListUtils.average(arrayList)) : null);
    }

    /**
     * Each reason is added independently: sleep of 1 to 359 minutes, resting heart rate at least 5
     * above baseline, and HRV at least 15 percent below a positive baseline, e.g. 50 against 60
     * (10 / 60 ≈ 0.167). A null account gives UNKNOWN with no reasons.
     */
    public static Pair buildRecoveryAdvice(BillingAccount account) {
        RecoveryLevel unknown = RecoveryLevel.UNKNOWN;
        EmptyList emptyList = EmptyList.INSTANCE;
        if (account == null) {
            return new Pair(unknown, emptyList);
        }
        ArrayList arrayList = new ArrayList();
        boolean hasData = true;
        CycleLength sleepDetails = account.sleep;
        if (sleepDetails != null) {
            int totalMinutes = sleepDetails.minutes;
            boolean shortSleep = false;
            // Zero minutes is not counted as short sleep.
            if (1 <= totalMinutes && totalMinutes < 360) {
                shortSleep = true;
            }
            if (shortSleep) {
                arrayList.add("Short sleep (" + formatMinutes(totalMinutes) + ")");
            }
        }
        if (account.restingHr != null && account.restingHrBaseline != null && account.restingHr.intValue() - account.restingHrBaseline.intValue() >= 5) {
            arrayList.add("Resting heart rate higher than usual");
        }
        boolean lowHrv = true;
        if (account.hrv == null || account.hrvBaseline == null || account.hrvBaseline.intValue() <= 0 || ((double) (account.hrvBaseline.intValue() - account.hrv.intValue())) / ((double) account.hrvBaseline.intValue()) < 0.15d) {
            lowHrv = false;
        }
        if (lowHrv) {
            arrayList.add("Heart rate variability lower than usual");
        }
        // hasData is false only when sleep, resting heart rate and HRV are all null; baselines
        // alone do not count.
        if (sleepDetails == null && account.restingHr == null && account.hrv == null) {
            hasData = false;
        }
        // Any reason gives TAKE_IT_EASY with the reasons. Otherwise some data gives STEADY and no
        // data gives UNKNOWN, both with an empty list.
        if (!arrayList.isEmpty()) {
            return new Pair(RecoveryLevel.TAKE_IT_EASY, arrayList);
        }
        if (hasData) {
            return new Pair(RecoveryLevel.STEADY, emptyList);
        }
        return new Pair(unknown, emptyList);
    }

    /**
     * Null, or values outside 1 to 70000, give 0. Otherwise the result is the excess over
     * baseline, floored at 0 and capped at Integer.MAX_VALUE: baseline 60 with 75 gives 15, and
     * with 50 gives 0.
     */
    public static int minutesAboveBaseline(int baseline, Long l) {
        if (l == null || l.longValue() <= 0 || l.longValue() > 70000) {
            return 0;
        }
        return (int) MathUtils.coerceAtMost(MathUtils.coerceAtLeast(l.longValue() - baseline, 0L), 2147483647L);
    }

    /**
     * Stage code 5 feeds the deep total, 6 the REM total, 4 or 2 the light total, and 1, 7 or 3
     * the awake total. Code 0 adds to time asleep only when some deep, REM or light time exists.
     */
    public static CycleLength buildSleepRecord(SleepSession session) {
        int deepMinutes = (int) sumStageMinutes(session, 5);
        int remMinutes = (int) sumStageMinutes(session, 6);
        int lightMinutes = (int) sumStageMinutes(session, 4, 2);
        int awakeMinutes = (int) sumStageMinutes(session, 1, 7, 3);
        // Whole minutes of the session window, truncated; an end before the start gives a negative
        // window.
        int windowMinutes = (int) ((session.endMs - session.startMs) / 60000);
        // Without any staged sleep the whole session window counts as sleep.
        int asleepMinutes = deepMinutes + remMinutes + lightMinutes > 0 ? (int) sumStageMinutes(session, 0) + (deepMinutes + remMinutes + lightMinutes) : windowMinutes;
        // Asleep time is capped at the session window, e.g. 500 counted minutes in a 480-minute
        // window become 480.
        if (asleepMinutes > windowMinutes) {
            asleepMinutes = windowMinutes;
        }
        return new CycleLength(session.startMs, session.endMs, asleepMinutes, deepMinutes, remMinutes, lightMinutes, awakeMinutes, session.source);
    }

    /**
     * Sums matching spans in milliseconds and converts once at the end, so fractions add up before
     * truncation: two 90-second spans give 3 minutes, not 2. A span whose end precedes its start
     * adds 0.
     */
    public static final long sumStageMinutes(SleepSession session, int... stages) {
        long total = 0;
        Iterator it = ((Iterable) session.stages).iterator();
        while (it.hasNext()) {
            SleepStageSpan achievement = (SleepStageSpan) it.next();
            boolean matches = false;
            int length = stages.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (((Number) achievement.type).intValue() == stages[i]) {
                    matches = true;
                    break;
                }
                i++;
            }
            total += MathUtils.coerceAtLeast(matches ? ((Number) achievement.endMs).longValue() - ((Number) achievement.startMs).longValue() : 0L, 0L);
        }
        return total / 60000;
    }
}
