/*
 * Holds care state for the whole process in static state flows backed by the "care_signals"
 * preferences. init must run first: it stores the application context once and loads the
 * parent_dismissed string and the prayer_walks list into the flows. Until init has run, saveSignal
 * only updates memory. saveSignal copies the signal map, adds the key, trims the map and publishes
 * it to the flow and to preferences. The other static methods only compute checks on walk windows,
 * early-morning episodes and cycle days, with no side effects.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Pair;

/**
 * On-device care signals: the parent dismissal and the prayer-walk flags,
 * kept in the "care_signals" preferences.
 */
public abstract class CareSignals {

    public static Context appContext;
    public static final List<String> routes = CollectionsJVM.listOf(new String[]{"route:breath_pace", "route:sleep"});
    public static final MutableStateFlow<String> parentDismissedState = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow<String> parentDismissedFlow = FlowKt.asStateFlow(parentDismissedState);

    /**
     * Maps each signal name to a Boolean and is read through signalsFlow. Every update replaces
     * the whole map instead of changing it in place.
     */
    public static final MutableStateFlow signalsState = StateFlowKt.MutableStateFlow(kotlin.collections.MapsKt.emptyMap());
    public static final StateFlow signalsFlow = FlowKt.asStateFlow(signalsState);

    public static void saveSignal(String key, boolean v) {
        MutableStateFlow state = signalsState;
        Map current = (Map) state.getValue();
        Boolean boxed = v;
        Map updated;
        // An empty map becomes a one-entry singleton map. Otherwise a LinkedHashMap copy keeps the
        // existing order, and re-saving an existing key keeps its first position instead of moving
        // it to the end.
        if (current.isEmpty()) {
            updated = Collections.singletonMap(key, boxed);
        } else {
            LinkedHashMap copy = new LinkedHashMap(current);
            copy.put(key, boxed);
            updated = copy;
        }
        // Keep at most 200 entries, the newest.
        Iterable kept = (Iterable) ListUtils.takeLast(200, ListUtils.toList((Iterable) updated.entrySet()));
        int capacity = MapUtils.capacity(CollectionsJVM.collectionSizeOrDefault(kept, 10));
        // Whatever MapUtils.capacity returns, the trimmed map starts with room for at least 16
        // entries.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap trimmed = new LinkedHashMap(capacity);
        for (Object element : kept) {
            Map.Entry entry = (Map.Entry) element;
            trimmed.put(entry.getKey(), entry.getValue());
        }
        state.setValue(trimmed);
        Context ctx = appContext;
        // Mode 0 is Context.MODE_PRIVATE. Without a context from init the write is skipped, and
        // the change lives only in the flow.
        SharedPreferences prefs = ctx != null ? ctx.getSharedPreferences("care_signals", 0) : null;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor written = editor.putString("prayer_walks",
                        ListUtils.joinToString((Iterable) trimmed.entrySet(), ";", null, null, new IndexedLambda(11), 30));
                if (written != null) {
                    written.apply();
                }
            }
        }
    }

    public static void init(Context ctx) {
        // Returns at once once a context is stored, so only the first call loads preferences and
        // later calls cannot overwrite the flows.
        if (appContext != null) {
            return;
        }
        Context applicationContext = ctx.getApplicationContext();
        appContext = applicationContext;
        SharedPreferences prefs = applicationContext != null ? applicationContext.getSharedPreferences("care_signals", 0) : null;
        if (prefs == null) {
            return;
        }
        String string = prefs.getString("parent_dismissed", null);
        parentDismissedState.setValue(string);
        String stored = prefs.getString("prayer_walks", null);
        // A missing value is split as an empty string. Each part is read as name=value, and the
        // value is true only when it is exactly "1".
        Iterable parts = (Iterable) StringUtils.split(stored != null ? stored : "", new String[]{";"}, 0, 6);
        List<Pair> entries = new ArrayList<>();
        for (Object element : parts) {
            String part = (String) element;
            int separator = StringUtils.indexOf(part, '=', 0, false, 6);
            Pair entry;
            // A part with no '=' (index -1) or an empty name (index 0) is dropped, so
            // "a=1;;=0;b=0" yields a→true and b→false.
            if (separator <= 0) {
                entry = null;
            } else {
                String name = part.substring(0, separator);
                entry = new Pair(name, Boolean.valueOf(part.substring(separator + 1).equals("1")));
            }
            if (entry != null) {
                entries.add(entry);
            }
        }
        signalsState.setValue(MapUtils.toMap(entries));
    }

    /** True when arrivalMin is positive, windowEnd is at least 15 and the inclusive span between them is 1 to 4. */
    public static boolean isInWindow(int arrivalMin, int windowEnd) {
        if (arrivalMin <= 0 || windowEnd < 15) {
            return false;
        }
        // Arrival 20 with window end 22 gives 3, inside 1..4. End 24 gives 5 and arrival 23 with
        // end 22 gives 0, and both return false.
        int walkMin = (windowEnd - arrivalMin) + 1;
        return 1 <= walkMin && walkMin < 5;
    }

    /** Counts distinct local dates with an open episode starting before 05:00 within the last windowDays days. */
    public static int countEarlyMorningDays(List episodes, long nowMs, ZoneId zone, int windowDays) {
        // The long cast stops the multiply from overflowing int: 30 days is 2,592,000,000 ms,
        // above Integer.MAX_VALUE.
        long since = nowMs - (((long) windowDays) * 86400000);
        Collection recent = new ArrayList();
        for (Object element : episodes) {
            ActivityEpisode it = (ActivityEpisode) element;
            // Keeps only on-foot episodes whose start lies in [since, nowMs], with both ends
            // inclusive.
            if (since <= it.startMs && it.startMs <= nowMs && it.kind.isOnFoot) {
                recent.add(element);
            }
        }
        Collection times = new ArrayList(CollectionsJVM.collectionSizeOrDefault(recent, 10));
        for (Object item : recent) {
            times.add(LocalDateTime.ofInstant(Instant.ofEpochMilli(((ActivityEpisode) item).startMs), zone));
        }
        Collection early = new ArrayList();
        for (Object element : times) {
            // Hours come from the start converted into zone, so 04:59 local counts and 05:00 does
            // not. Two early episodes on one date collapse into one in distinct.
            if (((LocalDateTime) element).getHour() < 5) {
                early.add(element);
            }
        }
        Collection dates = new ArrayList(CollectionsJVM.collectionSizeOrDefault(early, 10));
        for (Object item : early) {
            dates.add(((LocalDateTime) item).toLocalDate());
        }
        return ListUtils.distinct((List) dates).size();
    }

    /**
     * True when the next period is due within 5 days, counting today (day 24 to 28 of a 28-day
     * cycle), the late luteal days CycleMessages also counts as days left.
     */
    public static boolean nearPeriod(int cycleDay, int cycleLength) {
        // With a 28-day cycle, day 24 gives 5 and day 28 gives 1. Day 23 gives 6, and any day past
        // the length gives 0 or less; all of these return false.
        int daysLeft = cycleLength - cycleDay + 1;
        return daysLeft >= 1 && daysLeft <= 5;
    }
}
