/*
 * Derives wellness guidance from an app-state snapshot and the account record, and writes share
 * images. buildSleepWarning scores the latest three days on sleep, resting heart rate, energy and
 * steps. buildCycleAdvice uses that result and the cycle phase to pick a workout intensity and
 * message. buildInsightCards compares headache days with other days over a 90-day window to find
 * factors that show up more often on headache days. The warning and insight builders read the
 * account through loadUserRecord, which turns any failure into null, and the two savers compress a
 * Bitmap to PNG in MediaStore or in a cache folder.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import androidx.health.connect.client.contracts.HealthPermissionsRequestContract;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

/**
 * Shared implementation of several small interfaces; {@link #kind} selects the behaviour
 * of the methods that switch on it.
 */
public final class HealthInsightsHelper {

    /**
     * Shared instances for kinds 1, 2 and 5, so callers need not build their own for these values.
     */
    public static final HealthInsightsHelper KIND_ONE = new HealthInsightsHelper(1);
    public static final HealthInsightsHelper KIND_TWO = new HealthInsightsHelper(2);
    public static final HealthInsightsHelper KIND_FIVE = new HealthInsightsHelper(5);

    /**
     * Builds a Health Connect permission-request contract bound to the fixed provider package name
     * given here.
     */
    public static HealthPermissionsRequestContract healthDataOrigin() {
        return new HealthPermissionsRequestContract("com.google.android.apps.healthdata");
    }

    /**
     * Returns null straight away when the takeEasy setting is off, so buildCycleAdvice then never
     * sees a recovery signal. Otherwise it scans the day given by after and the two days before
     * it. It returns a note only when at least two of those days have a reason and one of them is
     * after or the day before.
     */
    public static AdviceNote buildSleepWarning(AppState state, String after) {
        if (!((ReminderSettings) HealthHelperStore.settings.getValue()).takeEasy) {
            return null;
        }
        BillingAccount profile = loadUserRecord();
        // A missing profile or missing map becomes an empty map, so lookups below just yield null
        // instead of failing.
        Map sleepByDate = profile != null ? profile.sleepByDay : null;
        Map emptyMap = Collections.emptyMap();
        if (sleepByDate == null) sleepByDate = emptyMap;
        Map restingHr = profile != null ? profile.rhrByDay : null;
        if (restingHr == null) restingHr = emptyMap;
        Integer restingBaseline = profile != null ? profile.restingHrBaseline : null;
        // IntRange is inclusive, so the step baseline uses the 21 days from 8 to 28 days before
        // after. The most recent week is kept out of the baseline it is compared with.
        IntProgression range = new IntRange(8, 28);
        ArrayList baselineSteps = new ArrayList<>();
        IntIterator it = range.iterator();
        Map stepHistory = state.stepHistory;
        while (it.hasNext()) {
            Integer steps = (Integer) stepHistory.get(JournalUtils.shiftDate(-it.nextInt(), after));
            if (steps != null) baselineSteps.add(steps);
        }
        ArrayList positiveSteps = new ArrayList<>();
        for (Object steps : baselineSteps) {
            if (((Number) steps).intValue() > 0) positiveSteps.add(steps);
        }
        List sortedSteps = ListUtils.sorted(positiveSteps);
        // At least seven positive step days are needed; zeros are dropped above so untracked days
        // do not pull the baseline down. With fewer, stepBaseline stays null and the step reason
        // cannot fire.
        Integer stepBaseline = sortedSteps.size() >= 7 ? (Integer) PercentilesKt.percentile(2, sortedSteps) : null;
        Iterable checkIns = (Iterable) state.checkIns;
        int capacity = MapUtils.mapCapacity(ListUtils.sizeOrDefault(checkIns, 10));
        // If two check-ins share a date, the later one in the list overwrites the earlier one.
        LinkedHashMap checkByDate = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object checkIn : checkIns) {
            checkByDate.put(((CheckIn2) checkIn).date, checkIn);
        }
        // A LinkedHashSet keeps each reason once, in the order it was first found, however many
        // days raise it.
        LinkedHashSet flagged = new LinkedHashSet<>();
        int badDays = 0;
        boolean latestBad = false;
        for (int i = 0; i < 3; i++) {
            String day = JournalUtils.shiftDate(-i, after);
            ArrayList reasons = new ArrayList<>();
            CheckIn2 check = (CheckIn2) checkByDate.get(day);
            Integer min = (Integer) sleepByDate.get(day);
            // Recorded sleep from 1 to 359 minutes counts as short. Zero is treated as no data,
            // and a poor-quality rating is only consulted when no such value applies.
            if (min != null && 1 <= min && min < 360) {
                reasons.add("Short or poor sleep");
            } else if (Intrinsics.areEqual(check != null && check.date.equals(StreakRewards.todayKey()) ? state.sleepQualityToday : null, "poor")) {
                reasons.add("Short or poor sleep");
            }
            Integer bpm = (Integer) restingHr.get(day);
            // Example: a baseline of 58 and a reading of 63 gives a difference of 5, which is
            // enough to flag the day.
            if (bpm != null && restingBaseline != null && bpm - restingBaseline >= 5) {
                reasons.add("Resting heart rate higher than usual");
            }
            // Energy 1 or 2 counts as low; 0 is outside the range and is treated as no answer.
            if (check != null && 1 <= check.energy && check.energy < 3)
                reasons.add("Low energy");
            Integer todaySteps = (Integer) stepHistory.get(day);
            // Skipped for i = 0, where steps may still be rising during the day. Integer division
            // sets the cut-off: a baseline of 6000 flags a day under 3000 steps, and baselines
            // under 2000 are ignored.
            if (i > 0 && stepBaseline != null && todaySteps != null && stepBaseline >= 2000 && todaySteps < stepBaseline / 2)
                reasons.add("Far fewer steps than usual");
            if (!reasons.isEmpty()) {
                badDays++;
                flagged.addAll(reasons);
                // Marks that a bad day is recent: the after day itself or the day before it.
                if (i <= 1)
                    latestBad = true;
            }
        }
        // Example: only the after day and two days earlier are bad, so badDays is 2 and latestBad
        // is true from i = 0. The note carries both days and every distinct reason.
        return (badDays >= 2 && latestBad) ? new AdviceNote(ListUtils.toList(flagged), badDays) : null;
    }

    /**
     * Writes a PNG to Pictures/AlvaLio through MediaStore and reports success. Below API 29 it
     * returns false, since RELATIVE_PATH and IS_PENDING exist only from that level. Any exception
     * also gives false.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap results, ShareContent quote) {
        // Any early return below also gives false, so the caller cannot tell a failed insert from
        // an older API level.
        if (Build.VERSION.SDK_INT < 29) return false;
        Uri item = null;
        try {
            ContentValues values = new ContentValues();
            // Strips every character except ASCII letters, digits, spaces and colons from the
            // title before it goes into the display name.
            String title = Pattern.compile("[^A-Za-z0-9 :]").matcher(quote.title).replaceAll("");
            values.put("_display_name", TextOps.replace("AlvaLio " + title + " " + System.currentTimeMillis() + ".png", ":", "-"));
            values.put("mime_type", "image/png");
            values.put("relative_path", "Pictures/AlvaLio");
            // Marks the entry pending so it stays hidden from other apps until the write finishes.
            values.put("is_pending", Integer.valueOf(1));

            ContentResolver resolver = context.getContentResolver();

            item = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (item == null) return false;

            OutputStream os = resolver.openOutputStream(item);
            if (os == null) {
                // Removes the row just inserted, so a failed open leaves no empty entry in the
                // gallery.
                resolver.delete(item, null, null);
                return false;
            }

            try {
                results.compress(Bitmap.CompressFormat.PNG, 100, os);
            } catch (Throwable t) {
                // closeFinally closes the stream and attaches any close failure to t as
                // suppressed, so the original error is the one rethrown.
                kotlin.io.CloseableKt.closeFinally(os, t);
                throw t;
            }
            kotlin.io.CloseableKt.closeFinally(os, null);
            values.clear();
            // Clearing the pending flag only after the stream is closed makes the finished image
            // visible.
            values.put("is_pending", Integer.valueOf(0));
            resolver.update(item, values, null, null);
            return true;
        } catch (Throwable e) {
            // item is set only after a successful insert, so cleanup runs only when a row exists;
            // a failing delete is swallowed so false is still returned.
            if (item != null) {
                try {
                    context.getContentResolver().delete(item, null, null);
                } catch (Throwable ignored) {
                }
            }
            return false;
        }
    }

    /**
     * Reads the account from the repository's current public state. Any throwable, including a
     * failed cast, yields null rather than reaching the caller, matching the null-or-value pattern
     * of a caught Result.
     */
    public static BillingAccount loadUserRecord() {
        Object state;
        try {
            state = ((BillingState) HealthSyncRepository.INSTANCE.getPublicState().getValue()).account;
        } catch (Throwable e) {
            state = new Failure(e);
        }
        return (BillingAccount) (state instanceof Failure ? null : state);
    }

    /**
     * Returns a PNG in the app cache under share. A FileNotFoundException from opening the file
     * reaches the caller; the mkdirs result is not checked, so a missing folder shows up there.
     */
    public static File saveShareImage(Context context, Bitmap results) throws FileNotFoundException {
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        long now = System.currentTimeMillis();

        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            // share images older than an hour are removed
            ArrayList stale = new ArrayList<>();
            for (File file : listFiles) {
                // File.lastModified returns 0 when the time cannot be read, so such entries also
                // count as stale and are deleted.
                if (now - file.lastModified() > 3600000L) {
                    stale.add(file);
                }
            }
            // Stale files are collected first and deleted after the scan has finished.
            for (File f : (ArrayList<File>) stale) {
                f.delete();
            }
        }

        // The name is built from the current time in milliseconds, so two calls in the same
        // millisecond would target the same file.
        File out = new File(dir, ComposeUtils.concatWithLong(now, "verse_", ".png"));
        FileOutputStream os = new FileOutputStream(out);
        try {
            results.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Throwable t) {
            kotlin.io.CloseableKt.closeFinally(os, t);
            throw t;
        }
        kotlin.io.CloseableKt.closeFinally(os, null);
        return out;
    }

    /**
     * Set once by the constructor and read by code that switches on the kind.
     */
    public final int kind;

    /**
     * Returns a pair of intensity and message; the message is null only for NORMAL. The first
     * matching case wins: a recovery warning, then a menstrual phase, then a period due soon, then
     * a stronger day in the follicular or ovulation phase. The recovery case applies whatever the
     * gender or cycle status.
     */
    public Pair buildCycleAdvice(ProgramPlan plan, AppState state) {
        Object exercises = WorkoutCatalog.exercises;
        UserProfile user = state.user;
        Gender gender = user.gender;
        boolean onCycle = false;
        // Cycle-based advice needs a female user still cycling with at least one recorded period
        // start; otherwise only the recovery or NORMAL case can apply.
        if (gender == Gender.FEMALE && user.menopauseStage == MenopauseStage.CYCLING && !((Collection) state.periodStarts).isEmpty())
            onCycle = true;

        List routes = CareSignals.routes;
        int cycleLength = state.user.cycleLength;
        boolean nearPeriod = CareSignals.nearPeriod(state.currentCycleDay, cycleLength);
        // Runs the three-day check for today; a non-null note means recent days look rough.
        boolean recovering = buildSleepWarning(state, StreakRewards.todayKey()) != null;
        PlanIntensity lighter = PlanIntensity.LIGHTER;
        Pair advice;
        if (recovering) {
            advice = new Pair(lighter, "Lighter today: your last few days look rough, so go easy.");
        } else {
            CyclePhase phase = state.cyclePhase;
            if (onCycle && phase == CyclePhase.MENSTRUAL) {
                advice = new Pair(lighter, "Lighter today for your period. Move gently and stop if it hurts.");
            } else if (onCycle && nearPeriod) {
                advice = new Pair(lighter, "Lighter today: your period is due soon, when energy often dips.");
            } else {
                // Postpartum programs never get the stronger option, even in a strong cycle phase.
                if (onCycle && plan.category != ProgramCategory.POSTPARTUM && (phase == CyclePhase.FOLLICULAR || phase == CyclePhase.OVULATION)) {
                    return new Pair(PlanIntensity.STRONGER, "A little stronger today: this part of your cycle is often your strongest.");
                }
                advice = new Pair(PlanIntensity.NORMAL, null);
            }
        }
        return advice;
    }

    public HealthInsightsHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Returns an empty list unless there are at least four distinct headache dates. Headache dates
     * are used as recorded even when they lie outside the 90-day window, which only supplies the
     * comparison days.
     */
    public static List buildInsightCards(AppState state) {
        HealthHelperStore store = HealthHelperStore.INSTANCE;
        BillingAccount profile = loadUserRecord();
        Map sleepByDate = profile != null ? profile.sleepByDay : null;
        if (sleepByDate == null) sleepByDate = Collections.emptyMap();
        String today = StreakRewards.todayKey();
        Iterable headaches = (Iterable) state.headaches;
        ArrayList headacheDates = new ArrayList<>(ListUtils.sizeOrDefault(headaches, 10));
        for (CycleEntry entry : (Iterable<CycleEntry>) headaches) {
            headacheDates.add(entry.date);
        }
        Set matched = ListUtils.toSet(headacheDates);
        if (matched.size() < 4) return Collections.emptyList();
        // Inclusive range 0 to 89 gives today plus the previous 89 days, 90 day keys in all.
        IntProgression range = new IntRange(0, 89);
        ArrayList days = new ArrayList<>(ListUtils.sizeOrDefault(range, 10));
        IntIterator rangeIterator = range.iterator();
        while (rangeIterator.hasNext()) {
            days.add(JournalUtils.shiftDate(-rangeIterator.nextInt(), today));
        }
        Iterable checkIns = (Iterable) state.checkIns;
        int capacity = MapUtils.mapCapacity(ListUtils.sizeOrDefault(checkIns, 10));
        LinkedHashMap checkByDate = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object checkIn : checkIns) {
            checkByDate.put(((CheckIn2) checkIn).date, checkIn);
        }

        ArrayList windowSteps = new ArrayList<>();
        Map stepHistory = state.stepHistory;
        for (Object day : days) {
            Integer it = (Integer) stepHistory.get((String) day);
            if (it != null) windowSteps.add(it);
        }
        ArrayList positiveSteps = new ArrayList<>();
        for (Object element : windowSteps) {
            if (((Number) element).intValue() > 0) positiveSteps.add(element);
        }
        List sortedSteps = ListUtils.sorted(positiveSteps);
        // Unlike the three-day check, this baseline draws on the whole 90-day window, including
        // today, and again needs seven positive values.
        Integer stepBaseline = sortedSteps.size() >= 7 ? (Integer) PercentilesKt.percentile(2, sortedSteps) : null;
        Iterable periodStarts = (Iterable) state.periodStarts;
        ArrayList periodDates = new ArrayList<>();
        for (String text : (Iterable<String>) periodStarts) {
            Object parsed;
            try {
                // A start date that LocalDate.parse cannot read as an ISO date is skipped rather
                // than failing the whole list.
                parsed = LocalDate.parse(text);
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            if (parsed instanceof Failure) {
                parsed = null;
            }
            LocalDate date = (LocalDate) parsed;
            if (date != null) periodDates.add(date);
        }
        // Each pair holds a label and a predicate from day key to Boolean. A null result means no
        // data for that day, and such days are left out of both counts.
        Pair[] rules = new Pair[4];
        rules[0] = new Pair("A short or poor night's sleep", new HeadacheFactorPredicate(checkByDate, sleepByDate));
        rules[1] = new Pair("A day with far fewer steps than usual the day before", new HeadacheFactorPredicate(stepHistory, stepBaseline));
        rules[2] = new Pair("A low-mood or low-energy day before", new DayPredicate(checkByDate));
        rules[3] = new Pair("The days around the start of a period", new DayPredicate(periodDates));
        List factorRules = ListUtils.listOf(rules);
        ArrayList factors = new ArrayList<>();
        for (Pair rule : (List<Pair>) factorRules) {
            String label = (String) rule.getFirst();
            Function1 factorDay = (Function1) rule.getSecond();
            ArrayList headacheHits = new ArrayList<>();
            for (String day : (Iterable<String>) matched) {
                Boolean hit = (Boolean) factorDay.invoke(day);
                if (hit != null) headacheHits.add(hit);
            }

            ArrayList otherDays = new ArrayList<>();
            for (Object day : days) {
                if (!matched.contains((String) day)) otherDays.add(day);
            }

            ArrayList otherHits = new ArrayList<>();
            for (String day : (ArrayList<String>) otherDays) {
                Boolean hit = (Boolean) factorDay.invoke(day);
                if (hit != null) otherHits.add(hit);
            }

            // A factor is judged only with at least three headache days and seven other days that
            // have data; otherwise it is dropped quietly.
            if (headacheHits.size() >= 3 && otherHits.size() >= 7) {
                int headCount = 0;
                for (Boolean hit : (ArrayList<Boolean>) headacheHits) {
                    if (hit) headCount++;
                }
                // Integer division rounds the percentage down; example: 2 of 3 headache days gives
                // 66.
                int headPct = headCount * 100 / headacheHits.size();
                int normalCount = 0;
                for (Boolean hit : (ArrayList<Boolean>) otherHits) {
                    if (hit) normalCount++;
                }
                int normalPct = normalCount * 100 / otherHits.size();
                // Example: 3 of 5 headache days is 60 percent and 10 of 40 other days is 25; 60 is
                // at least 37.5, so the factor is kept. When normalPct is 0, the first two tests
                // alone decide.
                if (headCount >= 2 && headPct >= 25 && headPct >= normalPct * 1.5) {
                    factors.add(new HeadacheFactor(label, headPct, normalPct));
                }
            }
        }

        // The factors are ordered by the comparator that Comparators builds from 27 before they
        // are returned.
        return ListUtils.sortedWith(factors, new Comparators(27));
    }

}
