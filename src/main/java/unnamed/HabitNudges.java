/*
 * Keeps a log of keyed open events in encrypted shared preferences, exposes that log and two
 * on/off switches as state flows, and plans a single reminder through WorkManager. init must run
 * first, because it sets the application context that getPrefs, recordEvent and scheduleNudge
 * need, and it also loads the switches and the log and creates the notification channel.
 * recordEvent, the two setters and clearLog each persist their change and then replan through
 * scheduleNudge. scheduleNudge groups the last 30 days by key and part of day, picks one future
 * slot, and then replaces or cancels the unique work named "habit_nudge". The remaining static
 * helpers derive typical minutes, ranked habits and suggestion cards from a log passed in.
 */
package unnamed;

import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Data;
import androidx.work.WorkRequest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.alvalio.app.data.HabitNudgeWorker;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class HabitNudges {
    /**
     * Null until init runs; getPrefs, recordEvent and scheduleNudge return early or yield null
     * while it is unset.
     */
    public static Context appContext;
    public static final HabitNudges INSTANCE = new HabitNudges();
    /**
     * The current log of LogEntry values; recordEvent appends new entries at the end, and init
     * fills it from preferences.
     */
    public static final MutableStateFlow entriesState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public static final StateFlow entries = FlowKt.asStateFlow(HabitNudges.entriesState);
    /**
     * Master switch: while it is false, recordEvent logs nothing and scheduleNudge plans no slot.
     * Both switches start as true.
     */
    public static final MutableStateFlow enabledState;
    public static final StateFlow enabled;
    /**
     * Gates only the reminder; entries are still logged while this is false.
     */
    public static final MutableStateFlow nudgesState;
    public static final StateFlow nudges;
    /**
     * Route name to (title, subtitle), read by createSuggestion for "route:" paths; a route
     * missing here yields no suggestion.
     */
    public static final Object routeTitles;
    public static final Object routeIcons;

    static {
        Boolean enabledByDefault = Boolean.TRUE;
        enabledState = StateFlowKt.MutableStateFlow(enabledByDefault);
        enabled = FlowKt.asStateFlow(enabledState);
        nudgesState = StateFlowKt.MutableStateFlow(enabledByDefault);
        nudges = FlowKt.asStateFlow(nudgesState);
        // Route -> (title, subtitle)
        routeTitles = MapsKt.mapOf(new Pair[]{
                new Pair("devotional", new Pair("Devotional", "Today's reading")),
                new Pair("journal", new Pair("Journal", "Write a few lines")),
                new Pair("audio", new Pair("Prayer & calm", "Guided sessions")),
                new Pair("sleep", new Pair("Sleep", "Stories, sounds and your night")),
                new Pair("chat", new Pair("Faith Chat", "Talk it through")),
                new Pair("prayer_list", new Pair("Prayer List", "The people you pray for")),
                new Pair("verses", new Pair("Verse Memory", "Practice your verses")),
                new Pair("journeys", new Pair("Bible Journeys", "Continue your journey")),
                new Pair("prayer_walk", new Pair("Prayer Walk", "Walk and pray")),
                new Pair("mindful_walk", new Pair("Mindful Walk", "Walk and breathe")),
                new Pair("walk_session", new Pair("Walk", "Start a walk")),
                new Pair("coach", new Pair("Daily Coach", "Today's session")),
                new Pair("music", new Pair("Christian music", "Your music")),
                new Pair("breath_pace", new Pair("Breath pace", "Slow your breathing")),
                new Pair("morning_light", new Pair("Morning light", "Get some daylight")),
                new Pair("bible_walk", new Pair("Bible Walk", "Read as you walk")),
                new Pair("bible_highlights", new Pair("Highlights", "Your saved verses")),
                new Pair("weekly_report", new Pair("Weekly report", "How your week went")),
                new Pair("trends", new Pair("Trends", "Your health and life trends")),
                new Pair("kids", new Pair("Kids", "Time with the kids")),
                new Pair("skin_journal", new Pair("Skin journal", "Log today")),
                new Pair("new_parents", new Pair("New parents", "Check in and support")),
                new Pair("programs", new Pair("Workout program", "Today's workout"))
        });
        // Route name to icon text; createSuggestion falls back to a default icon for routes
        // missing here.
        routeIcons = MapsKt.mapOf(new Pair[]{
                new Pair("devotional", "\uD83D\uDCD6"),
                new Pair("journal", "\uD83D\uDCD3"),
                new Pair("audio", "\uD83C\uDFA7"),
                new Pair("sleep", "\uD83C\uDF19"),
                new Pair("chat", "\uD83D\uDCAC"),
                new Pair("prayer_list", "\uD83D\uDE4F"),
                new Pair("verses", "\uD83D\uDCD6"),
                new Pair("journeys", "\uD83E\uDDED"),
                new Pair("prayer_walk", "\uD83D\uDC63"),
                new Pair("mindful_walk", "\uD83D\uDC63"),
                new Pair("walk_session", "\uD83D\uDC63"),
                new Pair("coach", "\uD83D\uDCAA"),
                new Pair("music", "\uD83C\uDFB6"),
                new Pair("breath_pace", "\uD83E\uDDD8"),
                new Pair("morning_light", "\uD83C\uDF05"),
                new Pair("bible_walk", "\uD83D\uDCD6"),
                new Pair("bible_highlights", "\uD83D\uDCD6"),
                new Pair("weekly_report", "\uD83D\uDCCA"),
                new Pair("trends", "\uD83D\uDCC8"),
                new Pair("kids", "\uD83C\uDFE0"),
                new Pair("skin_journal", "\uD83D\uDCD3"),
                new Pair("new_parents", "\uD83D\uDC9B"),
                new Pair("programs", "\uD83C\uDFCB\uFE0F")
        });
    }

    /**
     * Returns null before init has set appContext, so every caller null-checks the result; mode 0
     * is private mode.
     */
    public static SharedPreferences getPrefs() {
        Context context = HabitNudges.appContext;
        SharedPreferences result = context != null ? context.getSharedPreferences("alvalio_habits", 0) : null;
        return result;
    }

    public static void init(Context context) {
        // Repeated calls do nothing once a context is stored, so the switches and the log are
        // loaded once.
        if (HabitNudges.appContext != null) {
            return;
        }
        // Keeps the application context, which lives as long as the process, rather than the
        // context passed in.
        HabitNudges.appContext = context.getApplicationContext();
        SharedPreferences prefs = HabitNudges.getPrefs();
        if (prefs == null) {
            return;
        }
        HabitNudges.enabledState.setValue(prefs.getBoolean("enabled", true));
        HabitNudges.nudgesState.setValue(prefs.getBoolean("nudges", true));
        MutableStateFlow state = HabitNudges.entriesState;
        // Loads the stored log only while the in-memory list is empty, so an already filled list
        // is not overwritten.
        if (((List) state.getValue()).isEmpty()) {
            String raw = KeystoreEncryptedSerializer.decryptString(prefs.getString("log", null));
            // A missing or undecryptable log becomes empty text, which yields an empty list.
            if (raw == null) {
                raw = "";
            }
            // Splits on lines to match the newline join in recordEvent; each line is mapped and
            // then filtered, so the list can be shorter than the line count.
            state.setValue(SequencesKt.toList(SequencesKt.filter(SequencesKt.map(StringsKt.lineSequence(raw), new EntryLambdas(16)), new EntryLambdas(17))));
        }
        // Notification channels exist only from API 26; importance 3 is
        // NotificationManager.IMPORTANCE_DEFAULT.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                NotificationChannels2.noOp();
                NotificationChannel channel = new NotificationChannel("routine_reminders", StringResources.get("Routine reminders"), 3);
                channel.setDescription("A nudge a little before the time you usually open something");
                manager.createNotificationChannel(channel);
            }
        }

        // Plans the reminder from the switches and log just loaded.
        HabitNudges.refresh(INSTANCE);
    }

    /**
     * Persists the switch asynchronously through apply. Turning it off wipes the log through
     * clearLog, which then replans with no slot; turning it on replans from the kept log.
     */
    public final void setEnabled(boolean value) {
        HabitNudges.enabledState.setValue(value);
        SharedPreferences prefs = HabitNudges.getPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putBoolean("enabled", value);
                if (updated != null) {
                    updated.apply();
                }
            }
        }

        if (!value) {
            this.clearLog();
        } else {
            HabitNudges.refresh(this);
        }
    }

    /**
     * Unlike setEnabled, turning reminders off keeps the log; the replan sees the switch off,
     * plans no slot and cancels any queued work.
     */
    public final void setNudgesEnabled(boolean value) {
        HabitNudges.nudgesState.setValue(value);
        SharedPreferences prefs = HabitNudges.getPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putBoolean("nudges", value);
                if (updated != null) {
                    updated.apply();
                }
            }
        }

        HabitNudges.refresh(this);
    }

    /**
     * Empties the log both in memory and in preferences and then replans; with no entries no group
     * can qualify, so scheduleNudge plans no slot.
     */
    public final void clearLog() {
        HabitNudges.entriesState.setValue(EmptyList.INSTANCE);
        SharedPreferences prefs = HabitNudges.getPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.remove("log");
                if (updated != null) {
                    updated.apply();
                }
            }
        }

        HabitNudges.refresh(this);
    }

    /**
     * Does nothing while the master switch is off or before init. A repeat of the same key within
     * 20 minutes leaves the list unchanged, and nothing is saved or replanned; otherwise entries
     * older than 60 days are dropped, the new one is appended and only the newest 2000 are kept.
     */
    public static void recordEvent(String key) {
        long now = System.currentTimeMillis();
        if ((Boolean) HabitNudges.enabledState.getValue() && HabitNudges.appContext != null) {
            MutableStateFlow state = HabitNudges.entriesState;
            List updated = (List) state.getValue();
            LogEntry entry = new LogEntry(now, key);
            Iterable current = (Iterable) updated;
            // Breaking out of this block skips pruning and appending, so updated still refers to
            // the current list.
            recent: {
                // The same key opened again within 20 minutes is not logged twice
                for (LogEntry previous : (Iterable<LogEntry>) current) {
                    if (Intrinsics.areEqual(previous.key, entry.key)) {
                        long sincePrevious = now - previous.timestamp;
                        // A negative gap, from an entry stamped later than now, does not count as
                        // a repeat. Example: the same key at 10:00 and then at 10:15 gives 15
                        // minutes, so the event is skipped; at 10:25 it is logged.
                        if (0L <= sincePrevious && sincePrevious < TimeUnit.MINUTES.toMillis(20L)) {
                            break recent;
                        }
                    }
                }
                long cutoff = now - TimeUnit.DAYS.toMillis(60L);
                ArrayList kept = new ArrayList<>();
                for (Object item : current) {
                    if (((LogEntry) item).timestamp >= cutoff) {
                        kept.add(item);
                    }
                }
                // Pruning happens before the append, so the 2000 cap counts only entries from the
                // last 60 days plus the new one.
                updated = CollectionsKt.takeLast(CollectionsKt.plus(kept, entry), 2000);
            }

            // This is a reference comparison; it differs only when the block built a new list,
            // that is, when the event was logged.
            if (updated != state.getValue()) {
                state.setValue(updated);
                SharedPreferences prefs = HabitNudges.getPrefs();
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        // Saves the whole log as newline-joined lines through the encryptor; a
                        // limit of -1 means nothing is truncated.
                        SharedPreferences.Editor withLog = editor.putString("log",
                                KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(
                                        CollectionsKt.joinToString((Iterable) updated, "\n", "", "", -1, "...", new EntryLambdas(18))));
                        if (withLog != null) {
                            withLog.apply();
                        }
                    }
                }

                // Replans with the same timestamp that the new entry carries.
                HabitNudges.scheduleNudge(now);
            }
        }
    }

    public static StateFlow getNudges() {
        return HabitNudges.nudges;
    }

    /**
     * Replans against the current clock; the argument is not read.
     */
    public static void refresh(HabitNudges habitNudges) {
        scheduleNudge(System.currentTimeMillis());
    }

    /**
     * For each (key, part of day) it keeps the earliest minute per anchor date over the last 30
     * days. Each group seen on 5 or more days proposes one slot, and across groups the earliest
     * slot wins; on a tie, the group with more days wins. The plan string "key@millis" is stored
     * and compared with the last one, so an unchanged plan does not touch WorkManager.
     */
    public static void scheduleNudge(long now) {
        Context context = HabitNudges.appContext;
        if (context == null) {
            return;
        }
        SharedPreferences prefs = getPrefs();
        if (prefs == null) {
            return;
        }
        NudgeSlot slot;
        if ((Boolean) HabitNudges.enabledState.getValue() && (Boolean) HabitNudges.nudgesState.getValue()) {
            List items = (List) HabitNudges.entriesState.getValue();
            // Candidate slots whose local date string equals this stored value are skipped.
            String exclude = prefs.getString("last_nudge_day", null);
            ZoneId zone = ZoneId.systemDefault();
            long windowStart = now - TimeUnit.DAYS.toMillis(30L);
            // (key, part of day) -> date -> earliest minute of that day
            HashMap dayMinutesByKey = new HashMap<>();
            for (LogEntry entry : (List<LogEntry>) items) {
                long time = entry.timestamp;
                // Only entries from the last 30 days count; entries stamped after now are ignored.
                if (time >= windowStart && time <= now) {
                    LocalDateTime when = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), zone);
                    DayPart part = partOfDay(when.getHour());
                    // Night entries before 5 a.m. belong to the previous day and count past midnight
                    boolean isNightContinuation = part == DayPart.NIGHT && when.getHour() < 5;
                    LocalDate anchorDate = when.toLocalDate();
                    if (isNightContinuation) {
                        anchorDate = anchorDate.minusDays(1L);
                    }
                    int minuteOfDay = when.getHour() * 60 + when.getMinute() + (isNightContinuation ? 1440 : 0);
                    Pair habitKey = new Pair(entry.key, part);
                    Object existing = dayMinutesByKey.get(habitKey);
                    if (existing == null) {
                        existing = new HashMap<>();
                        dayMinutesByKey.put(habitKey, existing);
                    }
                    Map minutesByDay = (Map) existing;
                    Integer earliest = (Integer) minutesByDay.get(anchorDate);
                    // Several opens on one day collapse into the earliest one, so each day counts
                    // once.
                    minutesByDay.put(anchorDate, Math.min(earliest != null ? earliest.intValue() : Integer.MAX_VALUE, minuteOfDay));
                }
            }
            LocalDateTime current = LocalDateTime.ofInstant(Instant.ofEpochMilli(now), zone);
            slot = null;
            for (Map.Entry attrs : (Set<Map.Entry>) dayMinutesByKey.entrySet()) {
                Pair habitKey = (Pair) attrs.getKey();
                Map minutesByDay = (Map) attrs.getValue();
                if (minutesByDay.size() >= 5) {
                    // Nudge ten minutes before the usual time, on the first free day from yesterday on
                    int early = ((Number) PercentilesKt.percentile(2, CollectionsKt.sorted((Iterable) minutesByDay.values()))).intValue() - 10;
                    // Tries the anchor days yesterday, today and tomorrow in that order. Yesterday
                    // can only succeed when the minute passes midnight: at 00:30, yesterday plus
                    // 1520 minutes is 01:20 today, which is still ahead.
                    for (long offset = 0L; offset < 3L; offset += 1L) {
                        LocalDate day = current.toLocalDate().minusDays(1L).plusDays(offset);
                        long slotStart = day.atStartOfDay(zone).plusMinutes(early).toInstant().toEpochMilli();
                        // The slot must be more than a minute ahead, and this key must have no
                        // open in this part of day on that anchor date. The slot's own calendar
                        // date, which differs from the anchor for night slots, must not be the
                        // excluded day.
                        if (slotStart > now + 60000 && !minutesByDay.containsKey(day)
                                && !LocalDateTime.ofInstant(Instant.ofEpochMilli(slotStart), zone).toLocalDate()
                                .toString().equals(exclude)) {
                            if (slot != null) {
                                long plannedAt = slot.unit;
                                // Keeps the earlier plan unless this slot is sooner, or equally
                                // soon with more days than the count stored in the slot; either
                                // way only this group's first eligible day is considered.
                                if (slotStart >= plannedAt && (slotStart != plannedAt || minutesByDay.size() <= slot.minus)) {
                                    break;
                                }
                            }
                            slot = new NudgeSlot((String) habitKey.getFirst(), slotStart, minutesByDay.size());
                            break;
                        }
                    }
                }
            }
        } else {
            slot = null;
        }

        // An empty string stands for no slot, so two consecutive empty plans also return early
        // without a cancel call.
        String planned = slot != null ? slot.key + "@" + slot.unit : "";
        if (Intrinsics.areEqual(prefs.getString("planned", ""), planned)) {
            return;
        }
        // Records the plan before WorkManager is reached.
        prefs.edit().putString("planned", planned).apply();

        Object result;
        // Any Throwable from getInstance is caught; in that case neither cancel nor enqueue runs.
        try {
            result = WorkManager.getInstance(context);
        } catch (Throwable error) {
            result = new Failure(error);
        }

        WorkManager manager = (WorkManager) (result instanceof Failure ? null : result);
        if (manager != null) {
            if (slot == null) {
                manager.cancelUniqueWork("habit_nudge");
            } else {
                WorkRequest.Builder builder = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(HabitNudgeWorker.class)
                        .setInitialDelay(RangesKt.coerceAtLeast(slot.unit - now, 0L), TimeUnit.MILLISECONDS);
                HashMap inputValues = new HashMap<>();
                // The worker receives the habit's key under "key".
                inputValues.put("key", slot.key);
                Data input = new Data(inputValues);
                Data.toByteArrayInternalV1(input);
                // REPLACE makes a new plan supersede any pending one under the same unique name.
                manager.enqueueUniqueWork("habit_nudge", ExistingWorkPolicy.REPLACE, (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) builder.setInputData(input)).build());
            }
        }
    }

    /**
     * Hours 5 to 10 are morning, 11 to 16 afternoon and 17 to 20 evening; 21 to 23 and 0 to 4 are
     * night. Example: hour 4 gives NIGHT.
     */
    public static DayPart partOfDay(int hour) {
        return 5 <= hour && hour < 11 ? DayPart.MORNING : (11 <= hour && hour < 17 ? DayPart.AFTERNOON : (17 <= hour && hour < 21 ? DayPart.EVENING : DayPart.NIGHT));
    }

    /**
     * Uses night entries of any key from the last 30 days, with after-midnight opens anchored to
     * the previous date and shifted by 1440. At least three nights are needed, otherwise null.
     * Example: 23:10 on one night and 00:20 on the next give 1390 and 1460.
     */
    public static Integer typicalNightMinute(List entries, long now) {
        ZoneId zone = ZoneId.systemDefault();
        HashMap byDate = new HashMap<>();
        for (LogEntry entry : (List<LogEntry>) entries) {
            long time = entry.timestamp;
            if (time >= now - TimeUnit.DAYS.toMillis(30L) && time <= now) {
                LocalDateTime when = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), zone);
                if (partOfDay(when.getHour()) == DayPart.NIGHT) {
                    // Night entries before 5 a.m. belong to the previous day and count past midnight
                    boolean afterMidnight = when.getHour() < 5;
                    LocalDate anchorDate = when.toLocalDate();
                    if (afterMidnight) {
                        anchorDate = anchorDate.minusDays(1L);
                    }
                    int minuteOfDay = when.getHour() * 60 + when.getMinute() + (afterMidnight ? 1440 : 0);
                    Integer earliest = (Integer) byDate.get(anchorDate);
                    byDate.put(anchorDate, Math.min(earliest != null ? earliest.intValue() : Integer.MAX_VALUE, minuteOfDay));
                }
            }
        }

        if (byDate.size() < 3) {
            return null;
        } else {
            List values = CollectionsKt.sorted((Iterable) byDate.values());
            return (Integer) PercentilesKt.percentile(2, values);
        }
    }

    /**
     * Counts only entries whose key equals path, in hours 11 to 20, which covers afternoon and
     * evening together. It uses the plain minute of the calendar day with no night shift and
     * returns null below three days.
     */
    public static Integer typicalAfternoonMinute(List entries, String path, long now) {
        ZoneId zone = ZoneId.systemDefault();
        HashMap byDate = new HashMap<>();
        for (LogEntry entry : (List<LogEntry>) entries) {
            if (Intrinsics.areEqual(entry.key, path)) {
                long time = entry.timestamp;
                if (time >= now - TimeUnit.DAYS.toMillis(30L) && time <= now) {
                    LocalDateTime dt = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), zone);
                    if (dt.getHour() >= 11 && dt.getHour() < 21) {
                        int minute = dt.getHour() * 60 + dt.getMinute();
                        LocalDate anchorDate = dt.toLocalDate();
                        Integer earliest = (Integer) byDate.get(dt.toLocalDate());
                        byDate.put(anchorDate, Math.min(earliest != null ? earliest.intValue() : Integer.MAX_VALUE, minute));
                    }
                }
            }
        }

        if (byDate.size() < 3) {
            return null;
        } else {
            List values = CollectionsKt.sorted((Iterable) byDate.values());
            return (Integer) PercentilesKt.percentile(2, values);
        }
    }

    /**
     * Ranks keys by distinct days within the current part of day over the last 30 days, weighted
     * by recency. Entries from the current day (or current night) are not scored but exclude their
     * key. Each kept key needs at least 3 days; the result is sorted by an external comparator,
     * cut to the limit, and returned as (key, day count) pairs.
     */
    public static ArrayList topHabits(List entries, long now, int limit, int defaults) {
        ZoneId zone = ZoneId.systemDefault();
        // When bit 8 of defaults is set, limit is ignored and 3 is used.
        int perPart = (defaults & 8) != 0 ? 3 : limit;
        LocalDateTime current = LocalDateTime.ofInstant(Instant.ofEpochMilli(now), zone);
        DayPart nowPart = partOfDay(current.getHour());
        LocalDate today = current.toLocalDate();
        long windowStart = now - TimeUnit.DAYS.toMillis(30L);
        HashMap perKeyCount = new HashMap<>();
        HashSet peekedToday = new HashSet<>();
        for (LogEntry entry : (List<LogEntry>) entries) {
            long time = entry.timestamp;
            if (time >= windowStart && time <= now) {
                LocalDateTime when = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), zone);
                if (partOfDay(when.getHour()) == nowPart) {
                    LocalDate date = nowPart == DayPart.NIGHT && when.getHour() < 5 ? when.toLocalDate().minusDays(1L) : when.toLocalDate();
                    // Both the entry date and the reference date move back a day for hours before
                    // 5 at night, so 23:30 and 01:00 the next morning fall on the same night.
                    LocalDate tonight = nowPart == DayPart.NIGHT && current.getHour() < 5 ? today.minusDays(1L) : today;
                    String key = entry.key;
                    if (Intrinsics.areEqual(date, tonight)) {
                        peekedToday.add(key);
                        continue;
                    }
                    Object existing = perKeyCount.get(key);
                    if (existing == null) {
                        existing = new HabitScore();
                        perKeyCount.put(key, existing);
                    }

                    HabitScore s = (HabitScore) existing;
                    // Only the first entry seen for a day adds weight, 1 / (ageDays / 10 + 1),
                    // where 8.64E07 is milliseconds per day. Example: 10 days old gives 0.5, and
                    // 30 days old gives 0.25.
                    if (s.days.add(date)) {
                        // Recent days weigh more, decaying over roughly ten days
                        s.weight = 1.0 / ((now - entry.timestamp) / 8.64E07 / 10.0 + 1.0) + s.weight;
                    }
                }
            }
        }

        ArrayList qualified = new ArrayList<>();
        for (Object item : (Iterable) perKeyCount.entrySet()) {
            Map.Entry candidate = (Map.Entry) item;
            // Keys seen on fewer than 3 days, or already used in the current period, are dropped.
            if (((HabitScore) candidate.getValue()).days.size() >= 3 && !peekedToday.contains(candidate.getKey())) {
                qualified.add(item);
            }
        }

        Iterable top = (Iterable) CollectionsKt.take((Iterable) CollectionsKt.sortedWith(qualified, new ComparatorLambdas(17)), perPart);
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(top, 10));
        for (Map.Entry picked : (Iterable<Map.Entry>) top) {
            Object key = picked.getKey();
            Integer days = ((HabitScore) picked.getValue()).days.size();
            result.add(new Pair(key, days));
        }

        return result;
    }

    /**
     * Handles "route:" and "play:" paths; any other prefix, an unknown route or an unknown session
     * gives null. From 7 days seen, the subtitle becomes the usual-time text: 6 days keeps the
     * catalog subtitle, while 7 replaces it.
     */
    public static PickItem createSuggestion(int daysSeen, String path) {
        PickItem suggestion = null;
        String usualText = "You usually open this around now";
        if (StringsKt.startsWith(path, "route:", false)) {
            String route = StringsKt.removePrefix(path, "route:");
            Pair titles = (Pair) ((Map) routeTitles).get(route);
            if (titles == null) {
                return null;
            }
            String title = (String) titles.getFirst();
            String rawSubtitle = (String) titles.getSecond();
            String subtitle = daysSeen >= 7 ? usualText : rawSubtitle;
            String iconValue = (String) ((Map) routeIcons).get(route);
            String icon = iconValue != null ? iconValue : "✨";
            suggestion = new PickItem(path, title, subtitle, route, daysSeen, icon);
        } else if (StringsKt.startsWith(path, "play:", false)) {
            String id = StringsKt.removePrefix(path, "play:");
            Session session = SessionCatalog6.findSession(id);
            if (session == null) {
                return null;
            }
            String subtitle = daysSeen < 7 ? session.subtitle : usualText;
            // A play suggestion navigates to "sanctuary/" plus the session id, not to the path
            // itself.
            String sessionRoute = "sanctuary/" + id;
            String title = session.title;
            String icon = "🎧";
            suggestion = new PickItem(path, title, subtitle, sessionRoute, daysSeen, icon);
        }

        return suggestion;
    }
}
