/*
 * Plans daily listening sessions per prayer slot and schedules their reminders. Per-slot settings
 * live in the listen_planner SharedPreferences and are mirrored in the state flow, which loadState
 * fills and updateSlot edits before calling scheduleReminder. findPlannedTrack decides whether a
 * session should be offered now, pickTrackForSlot returns the day's stored or freshly chosen
 * session, and pickTrack makes the choice from getCandidates while avoiding ids from getRecentIds.
 * Play history is read from log entries whose key starts with play: and whose session goal matches
 * the slot's period.
 */
package unnamed;

import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Data;
import androidx.work.WorkRequest;
import android.content.Context;
import android.content.SharedPreferences;

import com.alvalio.app.data.ListenReminderWorker;

import java.time.Duration;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ListenPlanner {
    public static final ListenPlanner INSTANCE = new ListenPlanner();
    public static final List CATEGORIES = ListUtils.asList(new Goal[]{Goal.ANXIOUS, Goal.STRENGTH, Goal.RELATIONSHIPS, Goal.POST_WORKOUT, Goal.CYCLE, Goal.MENOPAUSE});
    /**
     * Map from slot to reminder setting; it starts empty, and findPlannedTrack and updateSlot
     * treat an empty map as not yet loaded.
     */
    public static final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(kotlin.collections.MapsKt.emptyMap());
    public static final StateFlow<Map<PrayerSlot, ReminderSetting2>> state = FlowKt.asStateFlow(ListenPlanner.mutableState);
    /**
     * Set of session ids that getCandidates leaves out; its provider yields an empty set, so as
     * built here nothing is left out.
     */
    public static final SynchronizedLazy lazyCache;

    static {
        kotlin.jvm.functions.Function0 provider = kotlin.collections.SetsKt::emptySet;
        lazyCache = new SynchronizedLazy(provider);
    }

    /**
     * Returns null for an empty candidate list. Otherwise it sorts with comparator 5, drops
     * candidates whose id is among the first recent ids, and picks by seed modulo pool size, so
     * equal inputs and seed give the same session. If every candidate was dropped, the full sorted
     * list is used instead.
     */
    public static Session pickTrack(List candidates, ArrayList recentIds, long seed) {
        if (candidates.isEmpty()) {
            return null;
        }
        List sorted = CollectionOps.sortedCopy((Iterable) candidates, new ComparatorFactory2(5));
        // The window is one less than the candidate count, capped at 12: 20 candidates give 12, 3
        // give 2, and 1 candidate gives 0 so nothing is skipped.
        int recentCount = sorted.size() - 1;
        if (recentCount < 0) {
            recentCount = 0;
        }
        // Skip up to the last 12 recently played tracks, always leaving at least one candidate.
        Set recent = CollectionOps.toSet((Iterable) CollectionOps.takeFirst(recentCount > 12 ? 12 : recentCount, recentIds));
        ArrayList fresh = new ArrayList<>();
        for (Object candidate : (Iterable) sorted) {
            if (!recent.contains(((Session) candidate).id)) {
                fresh.add(candidate);
            }
        }
        List pool = !fresh.isEmpty() ? fresh : sorted;
        // floorMod keeps the index in 0..size-1 even for a negative seed; seed 19000 with a pool
        // of 7 gives index 2.
        return (Session) pool.get((int) Math.floorMod(seed, (long) pool.size()));
    }

    /**
     * Returns a session to offer now, or null. Hours 5 to 10 map to MORNING, 11 to 16 to MIDDAY
     * and all others to EVENING, and the current minute of day must lie inside that slot's window.
     * When the slot has no setting or is switched off, plays of its goal are also required on at
     * least 4 distinct days in the last 30. Nothing is offered once the goal was played today.
     */
    public static Session findPlannedTrack(Context ctx, List log) {
        LocalDateTime now = LocalDateTime.now();
        int hour = now.getHour();
        PrayerSlot slot;
        if (5 <= hour && hour < 11) {
            slot = PrayerSlot.MORNING;
        } else if (11 <= hour && hour < 17) {
            slot = PrayerSlot.MIDDAY;
        } else {
            slot = PrayerSlot.EVENING;
        }
        int hourMinutes = now.getHour() * 60;
        // At 7:45 this gives 7 * 60 + 45 = 465.
        int minuteOfDay = now.getMinute() + hourMinutes;
        int windowStart = slot.windowStartMinute;
        Session picked = null;
        if (windowStart <= minuteOfDay && minuteOfDay <= slot.windowEndMinute) {
            MutableStateFlow settings = ListenPlanner.mutableState;
            if (((Map) settings.getValue()).isEmpty()) {
                // Loads settings from preferences on first use so the lookup below sees stored
                // values instead of an empty map.
                loadState(ctx);
            }
            ReminderSetting2 setting = (ReminderSetting2) ((Map) settings.getValue()).get(slot);
            if (setting == null || !setting.enabled) {
                long currentTimeMillis = System.currentTimeMillis();
                ZoneId zoneId = ZoneId.systemDefault();
                ArrayList recentPlays = new ArrayList<>();
                for (Object item : (Iterable) log) {
                    LogEntry entry = (LogEntry) item;
                    // Plays of this slot's goal within the last 30 days.
                    if (StringChecks.startsWith(entry.key, "play:", false) && entry.timestamp >= currentTimeMillis - 2592000000L) {
                        Session session = SessionCatalog6.findSession(StringHelpers.removePrefix(entry.key, "play:"));
                        if ((session != null ? session.goal : null) == slot.period) {
                            recentPlays.add(item);
                        }
                    }
                }
                // Dates use the system default zone, so plays at 23:50 and at 00:10 the next
                // morning count as two days.
                ArrayList playDates = new ArrayList<>(ListUtils.collectionSizeOrDefault(recentPlays, 10));
                for (LogEntry entry : (ArrayList<LogEntry>) recentPlays) {
                    playDates.add(LocalDateTime.ofInstant(Instant.ofEpochMilli(entry.timestamp), zoneId).toLocalDate());
                }
                // Ten plays spread over only 3 dates still return null here.
                if (CollectionOps.distinct(playDates).size() < 4) {
                    return picked;
                }
            }
            if (!hasPlayedToday(slot, log)) {
                picked = pickTrackForSlot(ctx, slot);
            }
        }
        return picked;
    }

    public static StateFlow getState() {
        return state;
    }

    /**
     * Rebuilds the whole map from preferences, one entry per PrayerSlot in enum order: enabled
     * from on_<NAME> with default false, and minute from min_<NAME> with the slot's targetMinute
     * as default. The new map replaces the flow's value outright.
     */
    public static void loadState(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getApplicationContext().getSharedPreferences("listen_planner", 0);
        PrayerSlot[] prayerSlotArr = PrayerSlot.values();
        int capacity;
        Map map = new LinkedHashMap<>((capacity = MapSizing.capacityFor(prayerSlotArr.length)) < 16 ? 16 : capacity);
        for (PrayerSlot slot : prayerSlotArr) {
            map.put(slot,
                    new ReminderSetting2(sharedPreferences.getBoolean("on_" + slot.name(), false),
                    sharedPreferences.getInt(StringHelpers.concat("min_", slot.name()), slot.targetMinute)));
        }
        ListenPlanner.mutableState.setValue(map);
    }

    /**
     * True as soon as one play: entry dated today in the system zone resolves to a session whose
     * goal equals the slot's period; ids that no longer resolve are ignored. An empty log gives
     * false without iterating.
     */
    public static boolean hasPlayedToday(PrayerSlot slot, List log) {
        long currentTimeMillis = System.currentTimeMillis();
        ZoneId zoneId = ZoneId.systemDefault();
        LocalDate today = LocalDateTime.ofInstant(Instant.ofEpochMilli(currentTimeMillis), zoneId).toLocalDate();
        Iterable entries = (Iterable) log;
        boolean isCollection = entries instanceof Collection;
        boolean played = false;
        if (!isCollection || !((Collection) entries).isEmpty()) {
            for (LogEntry rank : (Iterable<LogEntry>) entries) {
                if (!StringChecks.startsWith(rank.key, "play:", false)
                        || !Intrinsics.areEqual(LocalDateTime.ofInstant(Instant.ofEpochMilli(rank.timestamp), zoneId).toLocalDate(), today)) {
                    continue;
                }
                Session session = SessionCatalog6.findSession(StringHelpers.removePrefix(rank.key, "play:"));
                if ((session != null ? session.goal : null) == slot.period) {
                    return true;
                }
            }
            return played;
        }
        return played;
    }

    /**
     * Takes the faith session list or the secondary rotation, keeps sessions of the given goal
     * whose id is not in the excluded set, and when premiumOk is false drops featured sessions
     * unless that would leave none, in which case the featured ones stay.
     */
    public static ArrayList getCandidates(Goal goal, boolean faith, boolean premiumOk) {
        JourneyMode mode = faith ? JourneyMode.FAITH : JourneyMode.WELLNESS;
        SynchronizedLazy rotation = SessionCatalog.primaryRotation;
        Iterable sessions = (Iterable) (mode.isFaith() ? (List) SessionCatalog6.lazySessions.getValue() : (List) SessionCatalog.secondaryRotation.getValue());
        ArrayList list = new ArrayList<>();
        for (Object element : sessions) {
            Session session = (Session) element;
            if (session.goal == goal && !((Set) lazyCache.getValue()).contains(session.id)) {
                list.add(element);
            }
        }
        if (!premiumOk) {
            ArrayList freeSessions = new ArrayList<>();
            for (Object element : list) {
                if (!((Session) element).featured) {
                    freeSessions.add(element);
                }
            }
            if (!freeSessions.isEmpty()) {
                list = freeSessions;
            }
        }
        return list;
    }

    /**
     * Splits the stored comma-separated recent string, which defaults to empty, and keeps the
     * non-blank parts in stored order; "a,,b" gives [a, b]. pickTrack uses the first ones in this
     * order.
     */
    public static ArrayList getRecentIds(Context ctx) {
        String recent = ctx.getApplicationContext().getSharedPreferences("listen_planner", 0)
                .getString("recent", "");
        Iterable parts = (Iterable) StringHelpers.split(recent != null ? recent : "", new String[]{","}, 0, 6);
        ArrayList ids = new ArrayList<>();
        for (Object part : parts) {
            if (!StringHelpers.isBlank((String) part)) {
                ids.add(part);
            }
        }
        return ids;
    }

    /**
     * Enqueues one unique ListenReminderWorker job per slot, named listen_ plus the lower-case
     * slot name and replacing any earlier one, or cancels that job when the slot is off. Returns
     * without doing anything when WorkManager cannot be obtained.
     */
    public static void scheduleReminder(Context context, PrayerSlot slot, LocalDateTime now) {
        Object result;
        // A throw from getInstance is captured as a Failure and turned into null below, so this
        // method never rethrows it.
        try {
            result = WorkManager.getInstance(context);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        WorkManager workManager = (WorkManager) (result instanceof Failure ? null : result);
        if (workManager == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("listen_planner", 0);
        if (!sharedPreferences.getBoolean("on_" + slot.name(), false)) {
            workManager.cancelUniqueWork("listen_".concat(slot.name().toLowerCase(Locale.ROOT)));
            return;
        }
        // HabitNudges is initialised with the context before its entries are read below.
        HabitNudges.INSTANCE.init(context);
        int minute = sharedPreferences.getInt(StringHelpers.concat("min_", slot.name()), slot.targetMinute);
        List history = (List) HabitNudges.entries.getValue();
        long currentTimeMillis = System.currentTimeMillis();
        ZoneId zoneId = ZoneId.systemDefault();
        // Earliest play minute inside the slot window, per day, over the last 30 days.
        HashMap earliestByDay = new HashMap<>();
        Iterator iterator = history.iterator();
        int windowEnd;
        int windowStart;
        // The window bounds are assigned inside the loop so they hold the slot window when it
        // exits, even for an empty history.
        while (true) {
            boolean hasNext = iterator.hasNext();
            windowEnd = slot.windowEndMinute;
            windowStart = slot.windowStartMinute;
            if (!hasNext) {
                break;
            }
            LogEntry rank = (LogEntry) iterator.next();
            if (StringChecks.startsWith(rank.key, "play:", false)) {
                long timestamp = rank.timestamp;
                // Only plays from the last 30 days up to now count; timestamps in the future are
                // skipped.
                if (timestamp >= currentTimeMillis - 2592000000L && timestamp <= currentTimeMillis) {
                    Session session = SessionCatalog6.findSession(StringHelpers.removePrefix(rank.key, "play:"));
                    if ((session != null ? session.goal : null) == slot.period) {
                        LocalDateTime playedAt = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), zoneId);
                        int hourMinutes = playedAt.getHour() * 60;
                        int playedMinute = playedAt.getMinute() + hourMinutes;
                        if (playedMinute <= windowEnd && windowStart <= playedMinute) {
                            LocalDate date = playedAt.toLocalDate();
                            Integer earliest = (Integer) earliestByDay.get(playedAt.toLocalDate());
                            // A day without an entry starts from Integer.MAX_VALUE, so its first
                            // play becomes its minimum.
                            earliestByDay.put(date, Math.min(earliest != null ? earliest.intValue() : Integer.MAX_VALUE, playedMinute));
                        }
                    }
                }
            }
        }
        // Needs at least 4 distinct days with plays inside the window; with fewer, the stored
        // minute is used unchanged.
        if (earliestByDay.size() >= 4) {
            // Shift the reminder toward the usual play time, at most 90 minutes from the chosen one.
            int learned = ((Number) PercentilesKt.percentile(2, CollectionOps.valuesList((Iterable) earliestByDay.values()))).intValue() - 5;
            int lower = minute - 90;
            minute += 90;
            minute = NumberRanges.clamp(NumberRanges.clamp(learned, lower, minute), windowStart, windowEnd);
        }
        LocalDateTime today = now.toLocalDate().atStartOfDay().plusMinutes(minute);
        // A time that is not after now moves to tomorrow, so the delay is always positive: at
        // 08:00 with minute 420 the reminder fires tomorrow at 07:00.
        LocalDateTime fireAt = !today.isAfter(now) ? today.plusDays(1L) : today;
        String workName = "listen_".concat(slot.name().toLowerCase(Locale.ROOT));
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ListenReminderWorker.class);
        Pair[] pairs = new Pair[1];
        String slotName = slot.name();
        pairs[0] = new Pair("slot", slotName);
        // The worker receives the slot's enum name under the key slot.
        Data.Builder dataBuilder = new Data.Builder();
        Pair pair = pairs[0];
        String key = (String) pair.getFirst();
        dataBuilder.put(key, pair.getSecond());
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE,
                (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) builder.setInputData(dataBuilder.build())).setInitialDelay(Duration.between(now, fireAt).toMillis(), TimeUnit.MILLISECONDS)).build());
    }

    /**
     * Keeps the day's choice in pick_<NAME> as <ISO date>|<session id>, so calls on the same day
     * return the same session while it resolves, matches the slot's goal and is allowed by
     * premiumOk. Otherwise it picks anew with the epoch day as seed and saves that; it returns
     * null when no candidate exists, leaving the stored pick as it was.
     */
    public static Session pickTrackForSlot(Context ctx, PrayerSlot slot) {
        LocalDate now = LocalDate.now();
        SharedPreferences sharedPreferences = ctx.getApplicationContext().getSharedPreferences("listen_planner", 0);
        // faith defaults to true and premiumOk to false when they were never stored.
        boolean faith = sharedPreferences.getBoolean("faith", true);
        boolean premiumOk = sharedPreferences.getBoolean("premiumOk", false);
        String key = "pick_" + slot.name();
        Session picked = null;
        String saved = sharedPreferences.getString(key, null);
        List parts;
        if (saved != null) {
            parts = StringHelpers.split(saved, new String[]{"|"}, 0, 6);
        } else {
            parts = null;
        }
        Goal period = slot.period;
        // Reuse today's stored pick while it still fits the slot and the premium state.
        if (parts != null && parts.size() == 2 && Intrinsics.areEqual(parts.get(0), now.toString())) {
            Session savedSession = SessionCatalog6.findSession((String) parts.get(1));
            if (savedSession != null) {
                if (savedSession.goal != period || !premiumOk && savedSession.featured) {
                    savedSession = null;
                }
                if (savedSession != null) {
                    return savedSession;
                }
            }
        }
        Session chosen = pickTrack(getCandidates(period, faith, premiumOk), getRecentIds(ctx), now.toEpochDay());
        if (chosen != null) {
            sharedPreferences.edit().putString(StringHelpers.concat("pick_", slot.name()), now + "|" + chosen.id).apply();
            picked = chosen;
        }
        return picked;
    }

    /**
     * Clamps the minute into the slot window, writes on_ and min_ to preferences, replaces this
     * slot's entry in a copy of the state map and then reschedules the slot's reminder; with a
     * window of 300 to 660, minute 700 becomes 660.
     */
    public final void updateSlot(Context ctx, PrayerSlot slot, boolean enabled, int minute) {
        int clamped = NumberRanges.clamp(minute, slot.windowStartMinute, slot.windowEndMinute);
        ComposeHelpers.editSharedPreferences(0, ctx, "listen_planner").putBoolean("on_" + slot.name(), enabled).putInt("min_" + slot.name(), clamped).apply();
        MutableStateFlow stateFlow = ListenPlanner.mutableState;
        Map value = (Map) stateFlow.getValue();
        ReminderSetting2 setting = new ReminderSetting2(enabled, clamped);
        Map updated;
        // If state was never loaded, it is loaded first so the other slots keep their stored
        // settings.
        if (value.isEmpty()) {
            loadState(ctx);
            updated = new LinkedHashMap<>((Map) stateFlow.getValue());
            updated.put(slot, setting);
        } else {
            LinkedHashMap linkedHashMap = new LinkedHashMap<>(value);
            updated = linkedHashMap;
            linkedHashMap.put(slot, setting);
        }
        // A copied map is published, so the previous value held by the flow is never mutated.
        stateFlow.setValue(updated);
        scheduleReminder(ctx, slot, LocalDateTime.now());
    }
}
