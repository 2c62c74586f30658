/*
 * Learns daily usage rhythms from recorded app opens, long walks and runs, and turns them into
 * suggested reminder times. It also schedules those reminders as alarms and posts them as
 * notifications. recordOpen and loadEvents keep an encrypted event log in the "rhythms"
 * preferences plus a static cache of it. loadSettings and updateSettings read and rewrite the
 * encrypted reminder settings in the same preferences, and both write paths bump the version
 * counter so observers can rebuild. buildState combines events, activity, sleep nights and daily
 * stats into the home state. enableSuggestion stores a reminder before scheduling it, and
 * postReminder, given a reminder id, decides whether to notify, records the firing and schedules
 * the next alarm.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alvalio.app.MainActivity;
import com.alvalio.app.R;
import com.alvalio.app.data.ReminderReceiver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import androidx.core.content.ContextCompat;

/**
 * Holds only static state and static methods; nothing here uses an instance.
 */
public abstract class RhythmReminderManager {
    /**
     * Cache of the decoded event log. It stays null until the first loadEvents call, and
     * recordOpen replaces it on every write so later reads skip the preferences.
     */
    public static volatile List events;
    /**
     * Cache of route definitions, filled once by findDefinitions and never rebuilt afterwards.
     */
    public static volatile HashMap definitions;
    // Routes that are never tracked as rhythms
    public static final Set excludedRoutes = SetFactory.setOf(new String[]{"open:rhythms", "open:app_update", "open:pricing", "open:plans"});
    /**
     * Change counter incremented after every settings write and every recorded open, so collectors
     * of its value can recompute state.
     */
    public static final MutableStateFlow mutableVersion = StateFlowKt.MutableStateFlow(0);
    /**
     * Refers to the very same flow object as mutableVersion, so both names observe identical
     * values.
     */
    public static final MutableStateFlow version = RhythmReminderManager.mutableVersion;

    /**
     * Runs the whole analysis in one pass from stored events, activity, walks, sleep nights and
     * daily stats. Every time window is measured from a single now value, and all local times use
     * the system default zone. withFindings only controls whether the findings list is filled.
     */
    public static HomeState buildState(Context context, AppState appState, boolean withFindings) {
        ReminderSettings2 settings = loadSettings(context);
        List<ActivityEpisode> records = new ArrayList<>();

        // Only on-foot episodes that have lasted at least 600 seconds (ten minutes) as of now
        // become rhythm events, so brief movement is not counted.
        for (Object element : (Iterable) appState.activityLog) {
            ActivityEpisode episode = (ActivityEpisode) element;
            if (episode.kind.isOnFoot && episode.elapsedSeconds(System.currentTimeMillis()) >= 600) {
                records.add(episode);
            }
        }

        List<OpenEvent> paired = new ArrayList<>(
                CollectionUtils.sizeOrDefault(records, 10));

        for (ActivityEpisode episode : records) {
            // Running episodes become move:run; every other on-foot kind is treated as a walk.
            String key = (episode.kind == ActivityKind.RUNNING) ? "move:run" : "move:walk";
            paired.add(new OpenEvent(key, episode.startMs));
        }

        // Each walk record becomes a move:walk event at its start time, alongside walking episodes
        // from the activity log.
        Iterable walkSessions = (Iterable) appState.walkRecords;
        List<OpenEvent> walks = new ArrayList<>(CollectionUtils.sizeOrDefault(walkSessions, 10));
        for (Object element : walkSessions) {
            walks.add(new OpenEvent("move:walk", ((WalkRecord) element).startMs));
        }

        // Order is stored opens, episodes, then walks. Excluded routes are still in here and are
        // counted later in usageDays.
        List allOpens = ListUtils.plus(ListUtils.plus(walks, paired), (Collection) loadEvents(context));

        // Captured once so every later window and the due-reminder check share the same instant.
        long now = System.currentTimeMillis();
        List<OpenEvent> liftedOpens = new ArrayList<>();

        // allOpens holds walks first, then activity episodes, then stored events. Excluded routes
        // are dropped only from this copy used for rhythm detection.
        for (Object element : (Iterable) allOpens) {
            OpenEvent openEvent = (OpenEvent) element;
            if (!excludedRoutes.contains(openEvent.key)) {
                liftedOpens.add(openEvent);
            }
        }

        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = Instant.ofEpochMilli(now)
                .atZone(zone)
                .toLocalDate();
        // With today included, today minus 27 days gives a 28-day inclusive window.
        LocalDate range = today.minusDays(27L);

        List<ReminderSuggestion> allSuggestions = new ArrayList<>();
        // A LinkedHashMap keeps routes in the order their first event appears, so suggestions are
        // built in that order before the final sort.
        LinkedHashMap byKey = new LinkedHashMap<>();

        for (OpenEvent openEvent : liftedOpens) {
            String routeKey = openEvent.key;

            List list = (List) byKey.get(routeKey);
            if (list == null) {
                list = new ArrayList<>();
                byKey.put(routeKey, list);
            }
            list.add(openEvent);
        }

        // Each route is analysed on its own, producing zero or more suggestions, each centred on a
        // different time of day.
        for (Object keyEntry : byKey.entrySet()) {
            Map.Entry entry = (Map.Entry) keyEntry;
            String routeKey = (String) entry.getKey();
            List matchingOpens = (List) entry.getValue();

            // Each event becomes a pair of its local date and its minute of the day, for example
            // 07:45 becomes 465.
            List<Pair> list = new ArrayList<>(
                    CollectionUtils.sizeOrDefault(matchingOpens, 10));

            for (Object element : matchingOpens) {
                OpenEvent openEvent = (OpenEvent) element;
                LocalDate date = Instant.ofEpochMilli(openEvent.time)
                        .atZone(zone)
                        .toLocalDate();

                ZonedDateTime zonedTime = Instant.ofEpochMilli(openEvent.time).atZone(zone);
                Integer minuteOfDay = zonedTime.getHour() * 60 + zonedTime.getMinute();

                list.add(
                        new Pair(date, minuteOfDay)
                );
            }

            // Only pairs inside the 28-day window feed peak detection; the full list is used later
            // for weeksSeen.
            List<Pair> pairs = new ArrayList<>();

            for (Pair pair : list) {
                LocalDate day = (LocalDate) pair.getFirst();
                if (day.compareTo(range) >= 0 && day.compareTo(today) <= 0) {
                    pairs.add(pair);
                }
            }

            List<LocalDate> dates = new ArrayList<>(
                    CollectionUtils.sizeOrDefault(pairs, 10));

            for (Pair pair : pairs) {
                dates.add((LocalDate) pair.getFirst());
            }

            // A route needs events on at least six distinct days in the window; otherwise it
            // yields no suggestion.
            if (ListUtils.distinct(dates).size() < 6) {
                continue;
            }

            // For each hour, counts distinct days with an event in that hour, so several opens in
            // one hour on the same day count once.
            int[] hourDayCounts = new int[24];

            for (int h = 0; h < 24; h++) {
                int hour = h;

                List<Pair> sameHourPairs = new ArrayList<>();
                for (Pair pair : pairs) {
                    if (((Number) pair.getSecond()).intValue() / 60 == hour) {
                        sameHourPairs.add(pair);
                    }
                }

                List<LocalDate> sameHourDates = new ArrayList<>(
                        CollectionUtils.sizeOrDefault(sameHourPairs, 10));

                for (Pair pair : sameHourPairs) {
                    sameHourDates.add((LocalDate) pair.getFirst());
                }

                hourDayCounts[h] = ListUtils.distinct(sameHourDates).size();
            }

            // Each hour counts fully, its neighbours by half
            double[] smoothed = new double[24];

            // Indices wrap around midnight: hour 0 uses hour 23 as its previous neighbour. For
            // example, counts 2, 5 and 1 at hours 7, 8 and 9 give smoothed[8] = 1 + 5 + 0.5 = 6.5.
            for (int h = 0; h < 24; h++) {
                double prev = hourDayCounts[(h + 23) % 24] * 0.5;
                double current = hourDayCounts[h];
                double next = hourDayCounts[(h + 1) % 24] * 0.5;

                smoothed[h] = prev + current + next;
            }

            IntRange hours = MathUtil.until(0, 24);
            List<Object> peakCandidates = new ArrayList<>();

            IntIterator hourIterator = hours.iterator();
            while (hourIterator.hasNext()) {
                Object element = hourIterator.next();
                int h = ((Number) element).intValue();

                // A peak is any non-zero hour at least as high as both neighbours. Because the
                // comparison allows ties, a flat run of equal values yields several candidate
                // hours.
                if (smoothed[h] > 0.0 &&
                        smoothed[h] >= smoothed[(h + 23) % 24] &&
                        smoothed[h] >= smoothed[(h + 1) % 24]) {
                    peakCandidates.add(element);
                }
            }

            // Candidates are ordered by a comparator built from the smoothed array, and that order
            // decides which peak claims a time slot first.
            List hourPeaks = ListUtils.sortedWith(peakCandidates, new CategoryComparator2(smoothed, 13));
            List<ReminderSuggestion> routeSuggestions = new ArrayList<>();

            for (Object peak : hourPeaks) {
                // Peak hours are centred in the middle of the hour, so hour 7 becomes minute 450
                // (07:30).
                int m = (((Number) peak).intValue() * 60) + 30;

                boolean tooClosePeak = false;
                if (!routeSuggestions.isEmpty()) {
                    for (ReminderSuggestion s : routeSuggestions) {
                        // A peak within 180 circular minutes of a suggestion already kept for this
                        // route is skipped, so one route gets suggestions at least three hours
                        // apart.
                        if (TimeUtils.circularDistance(s.minute, m) < 180) {
                            tooClosePeak = true;
                            break;
                        }
                    }
                }

                if (tooClosePeak) continue;

                List<Pair> nearbyPairs = new ArrayList<>();
                for (Pair pair : pairs) {
                    // Events within two hours of the peak centre, measured around the clock, are
                    // attributed to this peak.
                    if (TimeUtils.circularDistance(((Number) pair.getSecond()).intValue(), m) <= 120) {
                        nearbyPairs.add(pair);
                    }
                }

                // Events are grouped by date so that each day contributes one representative time.
                LinkedHashMap<LocalDate, List<Pair>> byDate = new LinkedHashMap<>();
                for (Pair p : nearbyPairs) {
                    LocalDate date = (LocalDate) p.getFirst();

                    List<Pair> dayList = byDate.get(date);
                    if (dayList == null) {
                        dayList = new ArrayList<Pair>();
                        byDate.put(date, dayList);
                    }
                    dayList.add(p);
                }

                ArrayList<Pair> closestPerDay = new ArrayList<>(byDate.size());

                // For each day, the event closest to the peak centre is kept; on equal distance,
                // the earlier one in the list wins because only a strictly smaller distance
                // replaces it.
                for (Map.Entry<LocalDate, List<Pair>> day : byDate.entrySet()) {
                    Iterator<Pair> iterator = day.getValue().iterator();
                    Pair best;
                    if (!iterator.hasNext()) {
                        best = null;
                    } else {
                        best = iterator.next();
                        if (iterator.hasNext()) {
                            int d = TimeUtils.circularDistance(((Number) best.getSecond()).intValue(), m);
                            do {
                                Pair candidate = iterator.next();
                                int d2 = TimeUtils.circularDistance(((Number) candidate.getSecond()).intValue(), m);
                                if (d > d2) {
                                    best = candidate;
                                    d = d2;
                                }
                            } while (iterator.hasNext());
                        }
                    }

                    closestPerDay.add(best);
                }

                // A peak must be supported on at least six distinct days, otherwise no suggestion
                // is made for it.
                if (closestPerDay.size() < 6) {
                    continue;
                }

                ArrayList<Integer> dailyMinutes = new ArrayList<>(CollectionUtils.sizeOrDefault(closestPerDay, 10));
                for (Pair p : closestPerDay) {
                    dailyMinutes.add(Integer.valueOf(((Number) p.getSecond()).intValue()));
                }

                // The circular mean keeps times around midnight together, so 23:50 and 00:10
                // average near midnight rather than noon. The second value measures how tightly
                // the times cluster.
                Pair peakStats = TimeUtils.circularMean(dailyMinutes);
                int minPeak = ((Number) peakStats.getFirst()).intValue();
                double concentration = ((Number) peakStats.getSecond()).doubleValue();

                // The spread is derived from the concentration; peaks with a spread above 90
                // minutes are too irregular and are dropped.
                int spread = TimeUtils.stdDevMinutes(concentration);
                if (spread > 90) {
                    continue;
                }

                List<LocalDate> dayTypes = new ArrayList<>(CollectionUtils.sizeOrDefault(closestPerDay, 10));
                for (Pair p : closestPerDay) {
                    dayTypes.add((LocalDate) p.getFirst());
                }

                int workdayDays = 0;
                for (LocalDate d : dayTypes) {
                    // The overflow guard only matters past Integer.MAX_VALUE; in practice this
                    // just counts weekday dates.
                    if (!TimeUtils.isWeekend(d) && (++workdayDays) < 0) {
                        CollectionUtils.throwCountOverflow();
                    }
                }

                int weekendDays = 0;
                for (LocalDate d2 : dayTypes) {
                    if (TimeUtils.isWeekend(d2) && (++weekendDays) < 0) {
                        CollectionUtils.throwCountOverflow();
                    }
                }

                // A 28-day window has 20 workdays and 8 weekend days
                double workdayFrac = workdayDays / 20.0;
                double weekendFrac = weekendDays / 8.0;
                // Day types: 2 when weekend use is under a fifth of workday use, 3 when the
                // reverse holds, and 1 otherwise. For example, 10 workdays and no weekend days
                // give 0.5 against 0, so the type is 2.
                int dayType = weekendFrac < (workdayFrac * 0.2) ? 2 : (workdayFrac < (weekendFrac * 0.2) ? 3 : 1);

                // The radius is at least an hour, and wider for irregular peaks: a spread of 40
                // gives 80 minutes.
                int windowRadius = Math.max(60, spread * 2);
                List<Pair> nearPeakPairs = new ArrayList<>();
                // This scans the full history list rather than the 28-day window, so weeksSeen can
                // reach further back than the other counts.
                for (Pair pair : list) {
                    if (TimeUtils.circularDistance(((Number) pair.getSecond()).intValue(), minPeak) <= windowRadius) {
                        nearPeakPairs.add(pair);
                    }
                }

                List<LocalDate> usageDays = new ArrayList<>(
                        CollectionUtils.sizeOrDefault(nearPeakPairs, 10));

                for (Pair pair : nearPeakPairs) {
                    usageDays.add((LocalDate) pair.getFirst());
                }

                // Counts distinct dates near the mean time across the route's whole stored
                // history.
                int weeksSeen = ListUtils.distinct(usageDays).size();

                // The day count passed here is the number of supporting days for this peak, one
                // per date.
                routeSuggestions.add(
                        new ReminderSuggestion(routeKey, minPeak, spread, dayTypes.size(),
                                dayType, concentration, weeksSeen));
            }

            MutableCollectionUtils.addAll(routeSuggestions, allSuggestions);
        }

        // Suggestions from all routes are ordered together before hidden ones are removed.
        List sorted = ListUtils.sortedWith(allSuggestions, new SortComparator(15));
        List<ReminderSuggestion> visibleSuggestions = new ArrayList<>();
        // Hidden ids come from settings, matched against each suggestion's id.
        Set hidden = settings.hidden;

        for (Object element : (Iterable) sorted) {
            ReminderSuggestion suggestion = (ReminderSuggestion) element;
            if (!hidden.contains(suggestion.id())) {
                visibleSuggestions.add(suggestion);
            }
        }

        // Both loaders run before the nights flow and the daily stats flow are read below, so
        // those values reflect stored data.
        PhoneSleepTracker.restoreFromPrefs(context);
        WeatherRepository.loadDays(context);

        Iterable nights = (Iterable) PhoneSleepTracker.nightsState.getValue();

        List<Pair> nightPairs = new ArrayList<>(
                CollectionUtils.sizeOrDefault(nights, 10));

        for (Object element : nights) {
            Night night = (Night) element;
            Long start = night.startMs;
            Long end = night.endMs;

            nightPairs.add(new Pair(start, end));
        }

        ZoneId sleepZone = ZoneId.systemDefault();

        // Nights that ended within the last 28 days
        List<Pair> validNights = new ArrayList<>();
        // A night is kept if it ended within the last 28 days (2,419,200,000 ms) and ends after it
        // starts, which drops empty or inverted intervals.
        for (Pair pair : nightPairs) {
            long end = ((Number) pair.getSecond()).longValue();
            long start = ((Number) pair.getFirst()).longValue();

            if (end >= now - 2419200000L && end > start) {
                validNights.add(pair);
            }
        }

        SleepSummary sleepSummary;
        // Fewer than five valid nights yields no sleep summary at all.
        if (validNights.size() < 5) {
            sleepSummary = null;
        } else {
            ArrayList<Integer> bedMinutes = new ArrayList<>(CollectionUtils.sizeOrDefault(validNights, 10));
            for (Pair pair : validNights) {
                ZonedDateTime zonedDateTime = Instant.ofEpochMilli(((Number) pair.getFirst()).longValue())
                        .atZone(sleepZone);

                int totalMinutes = zonedDateTime.getHour() * 60 + zonedDateTime.getMinute();

                bedMinutes.add(Integer.valueOf(totalMinutes));
            }

            // Bedtimes and wake times are averaged on a circle, so bedtimes of 23:30 and 00:30
            // average to about midnight.
            Pair bedStats = TimeUtils.circularMean(bedMinutes);
            int avgMinuteOfDay = ((Number) bedStats.getFirst()).intValue();
            double bedConcentration = ((Number) bedStats.getSecond()).doubleValue();

            ArrayList<Integer> wakeMinutes = new ArrayList<>(CollectionUtils.sizeOrDefault(validNights, 10));
            for (Pair pair : validNights) {
                ZonedDateTime zonedDateTime = Instant.ofEpochMilli(((Number) pair.getSecond()).longValue())
                        .atZone(sleepZone);

                int totalMinutes = zonedDateTime.getHour() * 60 + zonedDateTime.getMinute();

                wakeMinutes.add(Integer.valueOf(totalMinutes));
            }

            // Only the mean wake time is used; the spread comes from bedtime concentration alone.
            int avgWakeTime = ((Number) TimeUtils.circularMean(wakeMinutes).getFirst()).intValue();

            sleepSummary = new SleepSummary(
                    avgMinuteOfDay,
                    avgWakeTime,
                    TimeUtils.stdDevMinutes(bedConcentration),
                    validNights.size()
            );
        }

        // Dates are compared as ISO strings, which sort lexicographically in date order. Including
        // the cutoff day itself, this covers 29 calendar days.
        String dayCutoffStr = LocalDate.now()
                .minusDays(28L)
                .toString();

        Iterable statsValues = (Iterable) ((Map) WeatherRepository.INSTANCE.getDaily().getValue()).values();

        List<DayStats> windowDays = new ArrayList<>();

        for (Object element : statsValues) {
            DayStats nextStat = (DayStats) element;
            if (nextStat.date.compareTo(dayCutoffStr) >= 0) {
                windowDays.add(nextStat);
            }
        }

        List<Integer> dayMinutes = new ArrayList<>();

        // Days without a screen-time value are skipped rather than counted as zero.
        for (DayStats s : windowDays) {
            Integer minutes = s.screenMinutes;
            if (minutes != null) {
                dayMinutes.add(minutes);
            }
        }

        List keyFindingsList;
        // Any throwable while building findings becomes a Failure, and a Failure yields an empty
        // list, so findings never abort the state build.
        if (withFindings) {
            Object findingsResult;
            try {
                // No file holds the findings engine this read (InsightGenerator.VARIANT_FOUR.buildInsights(appState, context)), so there are none.
                Iterable allFindings = (Iterable) EmptyList.INSTANCE;
                List<Object> alertFindings = new ArrayList<>();

                for (Object obj : allFindings) {
                    Finding finding = (Finding) obj;
                    if (finding.lever) {
                        alertFindings.add(obj);
                    }
                }

                findingsResult = ListUtils.take(alertFindings, 3);
            } catch (Throwable throwable) {
                findingsResult = new Failure(throwable);
            }

            keyFindingsList = (List) (findingsResult instanceof Failure ? EmptyList.INSTANCE : findingsResult);
        } else {
            keyFindingsList = EmptyList.INSTANCE;
        }

        ZoneId usageZone = ZoneId.systemDefault();

        // This walks allOpens, which still contains excluded routes and movement events.
        List<LocalDate> openDates = new ArrayList<>(
                CollectionUtils.sizeOrDefault((Iterable) allOpens, 10));

        for (Object element : (Iterable) allOpens) {
            LocalDate date = Instant.ofEpochMilli(((OpenEvent) element).time)
                    .atZone(usageZone)
                    .toLocalDate();
            openDates.add(date);
        }

        // Counts distinct local dates with any recorded event across the whole stored history, not
        // just the 28-day window.
        int usageDays = ListUtils.distinct(openDates).size();

        List dueReminders;

        // When reminders are disabled, the due list is empty, though suggestions are still
        // computed.
        if (settings.enabled) {
            ZoneId zoneId = ZoneId.systemDefault();
            ZonedDateTime zonedNow = Instant.ofEpochMilli(now).atZone(zoneId);

            int nowTotalMinutes = zonedNow.getHour() * 60 + zonedNow.getMinute();

            List<ReminderSuggestion> candidateDue = new ArrayList<>();

            outer:
            for (ReminderSuggestion suggestion : visibleSuggestions) {
                // visibleSuggestions already excludes hidden ids, so this check never rejects
                // anything here.
                if (!hidden.contains(suggestion.id())) {
                    LocalDate currentDate = zonedNow.toLocalDate();
                    // Only suggestions whose day type applies to today can be due.
                    if (TimeUtils.isActiveOn(suggestion.dayType, currentDate)) {
                        LocalDate todayDate = Instant.ofEpochMilli(now)
                                .atZone(zoneId)
                                .toLocalDate();

                        // Skip routes already used near their usual time today
                        for (Object o : (Iterable) allOpens) {
                            OpenEvent openEvent = (OpenEvent) o;

                            // If the route was already used today within three hours of its usual
                            // minute, the suggestion is skipped for today.
                            if (Intrinsics.areEqual(openEvent.key, suggestion.key)) {
                                long eventTime = openEvent.time;

                                LocalDate eventDate = Instant.ofEpochMilli(eventTime)
                                        .atZone(zoneId)
                                        .toLocalDate();

                                if (Intrinsics.areEqual(eventDate, todayDate)) {
                                    ZonedDateTime eventZoned = Instant.ofEpochMilli(eventTime)
                                            .atZone(zoneId);

                                    int eventTotalMinutes = eventZoned.getHour() * 60 + eventZoned.getMinute();

                                    if (TimeUtils.circularDistance(eventTotalMinutes, suggestion.minute) <= 180) {
                                        continue outer;
                                    }
                                }
                            }
                        }

                        // Minutes from now until the suggestion time, wrapped into 0..1439. With
                        // suggestion 480 and now 500: (-20 % 1440 + 1440) % 1440 = 1420.
                        int diff = ((suggestion.minute - nowTotalMinutes) % 1440 + 1440) % 1440;
                        // Minutes since the suggestion time today: 1440 - 1420 = 20 in the example
                        // above.
                        int minutesSince = 1440 - diff;

                        // Due from 30 minutes before the usual time until max(60, spread) minutes
                        // after. At diff 0, minutesSince is 1440, but diff <= 30 already covers
                        // that case.
                        if (diff <= 30 || minutesSince <= Math.max(60, suggestion.spread)) {
                            candidateDue.add(suggestion);
                        }
                    }
                }
            }

            // At most three due reminders are returned, in the comparator's order.
            dueReminders = ListUtils.take(
                    ListUtils.sortedWith(candidateDue, new SortComparator(14)),
                    3);
        } else {
            dueReminders = EmptyList.INSTANCE;
        }

        List<OpenEvent> appOpens = new ArrayList<>();

        // Only app-open events count as top routes; movement keys and excluded routes are left
        // out.
        for (Object obj : (Iterable) allOpens) {
            OpenEvent openEvent = (OpenEvent) obj;
            if (NumberParser.startsWith(openEvent.key, "open:", false) &&
                    !excludedRoutes.contains(openEvent.key)) {
                appOpens.add(openEvent);
            }
        }

        // Opens within the last 28 days
        List<OpenEvent> recentAppOpens = new ArrayList<>();
        for (OpenEvent openEvent : appOpens) {
            // Keeps opens from the last 28 days only.
            if (openEvent.time >= now - 2419200000L) {
                recentAppOpens.add(openEvent);
            }
        }

        Map<String, List<OpenEvent>> groupedByRoute = new LinkedHashMap<>();
        for (OpenEvent openEvent : recentAppOpens) {
            String route = openEvent.key;

            List<OpenEvent> routeList = groupedByRoute.get(route);
            if (routeList == null) {
                routeList = new ArrayList<>();
                groupedByRoute.put(route, routeList);
            }
            routeList.add(openEvent);
        }

        Map<String, List<OpenEvent>> activeRoutes = new LinkedHashMap<>();
        for (Map.Entry<String, List<OpenEvent>> entry : groupedByRoute.entrySet()) {
            List<OpenEvent> openEventList = entry.getValue();

            List<Long> usageDaysList = new ArrayList<>(CollectionUtils.sizeOrDefault(openEventList, 10));
            for (OpenEvent activity : openEventList) {
                // Days here are UTC epoch days (time divided by 86,400,000), not local dates as
                // elsewhere in this method.
                usageDaysList.add(Long.valueOf(activity.time / 86400000L));
            }

            // A route needs opens on at least three distinct days to be ranked.
            if (ListUtils.distinct(usageDaysList).size() >= 3) {
                activeRoutes.put(entry.getKey(), entry.getValue());
            }
        }

        // Half-life of two weeks
        double ageScale = 1209600000.0;

        // The score adds one decaying weight per open, so frequency and recency both raise it.
        Map<String, Double> scoreByRoute = new LinkedHashMap<>(MapCapacity.forSize(activeRoutes.size()));
        for (Map.Entry<String, List<OpenEvent>> entry : activeRoutes.entrySet()) {
            String routeKey = entry.getKey();
            double score = 0.0;

            for (OpenEvent hit : entry.getValue()) {
                // Age is negative, in units of two weeks: an open from 14 days ago gives -1.
                double age = -(now - hit.time) / ageScale;
                // Each open weighs 2 raised to that age: 1.0 for now, 0.5 for two weeks ago, 0.25
                // for four weeks ago.
                score += Math.exp(Math.log(2.0) * age);
            }

            scoreByRoute.put(routeKey, score);
        }

        // Keeps the first six routes after sorting score entries with the comparator.
        Iterable topEntries = (Iterable) ListUtils.take(
                (Iterable) ListUtils.sortedWith((Iterable) scoreByRoute.entrySet(), new SortComparator(13)), 6);

        List<String> routes = new ArrayList<>(CollectionUtils.sizeOrDefault(topEntries, 10));
        for (Object obj : topEntries) {
            Map.Entry entry = (Map.Entry) obj;
            routes.add((String) entry.getKey());
        }

        // Routes without a definition are dropped, so fewer than six can remain.
        List<String> knownRoutes = new ArrayList<>();
        for (String str : routes) {
            if (findDefinitions().containsKey(str)) {
                knownRoutes.add(str);
            }
        }

        // Fewer than five days with screen time gives a null average rather than one based on
        // little data.
        List<Integer> minutesForAverage = dayMinutes;
        if (minutesForAverage.size() < 5) {
            minutesForAverage = null;
        }

        Integer averageMinutes;
        if (minutesForAverage == null) {
            averageMinutes = null;
        } else {
            averageMinutes = Integer.valueOf(MathUtils.round(ListUtils.average(minutesForAverage)));
        }

        // Counts window days whose late-night flag is exactly TRUE; null counts as not late.
        int goalDays = 0;
        for (DayStats stats : windowDays) {
            if (Intrinsics.areEqual(DayStatsKt.getLateNight(stats), Boolean.TRUE) && ++goalDays < 0) {
                CollectionUtils.throwCountOverflow();
            }
        }

        return new HomeState(
                settings.enabled,
                usageDays,
                visibleSuggestions,
                dueReminders,
                knownRoutes,
                sleepSummary,
                averageMinutes,
                goalDays,
                keyFindingsList,
                settings
        );
    }

    /**
     * Does nothing for a route with no definition. Otherwise it stores a fresh reminder entry (not
     * paused, no ignores, never fired) and then schedules its alarm.
     */
    public static void enableSuggestion(Context context, ReminderSuggestion suggestion) {
        AppInfo info = findDefinition(suggestion.key);
        if (info == null) {
            return;
        }
        ReminderEntry entry = new ReminderEntry(suggestion.id(), suggestion.key, suggestion.minute, suggestion.dayType,
                info.title, info.emoji, info.route, false, 0, 0L);
        // Settings are written before scheduling because postReminder returns early for an id
        // missing from settings.
        updateSettings(context, new DispatchLambda(9, suggestion, entry));
        scheduleAlarm(context, entry);
    }

    /**
     * Returns null when reminders are off, when an offer date equal to today is stored, or when no
     * suggestion qualifies. It does not record the offer date itself.
     */
    public static ReminderSuggestion findOffer(HomeState homeState) {
        ReminderSuggestion reminderSuggestion = null;
        if (homeState.enabled) {
            ReminderSettings2 settings = homeState.settings;
            String currentDate = LocalDate.now().toString();

            // At most one offer per day
            if (!Intrinsics.areEqual(settings.offerDate, currentDate)) {
                List<ReminderSuggestion> candidates = new ArrayList<>();
                for (Object obj : (Iterable) homeState.suggestions) {
                    ReminderSuggestion suggestion = (ReminderSuggestion) obj;

                    // A suggestion qualifies only with at least ten supporting days and if it is
                    // neither declined nor already a reminder.
                    if (suggestion.days >= 10 &&
                            !settings.declined.contains(suggestion.id()) &&
                            !settings.reminders.containsKey(suggestion.id())) {
                        candidates.add(suggestion);
                    }
                }

                // Picks the highest concentration times days. Ties keep the earlier suggestion
                // because only a strictly greater score replaces it: 0.8 * 12 = 9.6 beats 0.9 * 10
                // = 9.0.
                Iterator<ReminderSuggestion> iterator = candidates.iterator();
                if (iterator.hasNext()) {
                    reminderSuggestion = iterator.next();
                    double scoreA = reminderSuggestion.concentration * reminderSuggestion.days;

                    while (iterator.hasNext()) {
                        ReminderSuggestion next = iterator.next();
                        double scoreB = next.concentration * next.days;
                        if (Double.compare(scoreA, scoreB) < 0) {
                            reminderSuggestion = next;
                            scoreA = scoreB;
                        }
                    }
                }
            }
        }

        return reminderSuggestion;
    }

    /**
     * Read-modify-write: loads current settings, applies the transform, then writes the whole
     * result back. Callers change settings only through a function of the current value.
     */
    public static void updateSettings(Context context, Function1 transform) {
        try {
            ReminderSettings2 settings = (ReminderSettings2) transform.invoke(loadSettings(context));
            // These JSON keys must match the ones loadSettings reads, or values are lost on the
            // next load.
            JSONObject json = new JSONObject().put("on", settings.enabled)
                    .put("hidden", new JSONArray((Collection) ListUtils.toList((Iterable) settings.hidden)))
                    .put("declined", new JSONArray((Collection) ListUtils.toList((Iterable) settings.declined)))
                    .put("offer", settings.offerDate)
                    .put("firedDate", settings.firedDate)
                    .put("fired", settings.firedCount);
            // Reminders are stored as an array of objects; the map key is rebuilt from each
            // entry's id on load.
            JSONArray array = new JSONArray();
            for (Object value : (Collection) settings.reminders.values()) {
                ReminderEntry entry = (ReminderEntry) value;
                array.put(new JSONObject().put("id", entry.id).put("key", entry.key).put("min", entry.minute)
                        .put("p", VectorPathHelpers.dayTypeName(entry.dayType)).put("t", entry.title).put("e", entry.emoji)
                        .put("r", entry.route).put("paused", entry.paused).put("ign", entry.ignored)
                        .put("last", entry.lastFired));
            }
            JSONObject jSONObject = json.put("reminders", array);

            // The JSON is encrypted before being stored; apply() writes asynchronously, while the
            // version bump is immediate.
            ComposeHelpers.editSharedPreferences(0, context, "rhythms")
                    .putString("settings", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(jSONObject.toString())).apply();
            MutableStateFlow stateFlow = mutableVersion;
            stateFlow.setValue(((Number) stateFlow.getValue()).intValue() + 1);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any exception, including checked JSONException, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Any failure while decrypting or parsing returns default settings: enabled, nothing hidden or
     * declined, no reminders, empty dates and zero fired.
     */
    public static ReminderSettings2 loadSettings(Context context) {
        Object result;
        try {
            String raw = KeystoreEncryptedSerializer.decryptString(context.getApplicationContext().getSharedPreferences("rhythms", 0)
                    .getString("settings", null));
            // With no stored value, an empty object is parsed, so every field takes its default.
            JSONObject jSONObject = new JSONObject(raw == null ? "{}" : raw);

            HashMap map = new HashMap<>();
            JSONArray remindersArr = jSONObject.optJSONArray("reminders");
            if (remindersArr != null) {
                int length = remindersArr.length();
                for (int index = 0; index < length; index++) {
                    JSONObject item = remindersArr.getJSONObject(index);

                    // getString and getInt throw on a missing id, key or min, and one such entry
                    // makes the whole load fall back to defaults.
                    String idValue = item.getString("id");
                    String idValue2 = item.getString("id");
                    String keyValue = item.getString("key");
                    int minuteValue = item.getInt("min");

                    // The stored day-type name is matched against the name of each listed day
                    // type; with no match, 0 stays and is stored as 1.
                    int[] dayTypes = StringFormats.valuesOf(3);
                    int dayType = 0;
                    for (int candidate : dayTypes) {
                        if (VectorPathHelpers.dayTypeName(candidate).equals(item.optString("p"))) {
                            dayType = candidate;
                            break;
                        }
                    }

                    String tValue = item.optString("t");
                    String eValue = item.optString("e");
                    String rValue = item.optString("r");
                    boolean pausedValue = item.optBoolean("paused");
                    int ignValue = item.optInt("ign");
                    long lastValue = item.optLong("last");

                    map.put(
                            idValue,
                            new ReminderEntry(
                                    idValue2,
                                    keyValue,
                                    minuteValue,
                                    dayType == 0 ? 1 : dayType,
                                    tValue,
                                    eValue,
                                    rValue,
                                    pausedValue,
                                    ignValue,
                                    lastValue
                            )
                    );
                }
            }
            // Reminders default to enabled when the "on" key is absent.
            result = new ReminderSettings2(jSONObject.optBoolean("on", true), readStringSet("hidden", jSONObject),
                    readStringSet("declined", jSONObject), map, jSONObject.optString("offer"),
                    jSONObject.optString("firedDate"), jSONObject.optInt("fired"));
        } catch (Throwable throwable) {
            result = new Failure(throwable);
        }
        ReminderSettings2 empty = new ReminderSettings2(true, EmptySet.INSTANCE, EmptySet.INSTANCE,
                MapsKt.emptyMap(), "", "", 0);
        return (ReminderSettings2) (result instanceof Failure ? empty : result);
    }

    /**
     * Returns an empty set when the key is absent; duplicate strings in the array collapse into
     * one set element.
     */
    public static final Set readStringSet(String key, JSONObject json) throws JSONException {
        JSONArray array = json.optJSONArray(key);
        Set set;

        if (array != null) {
            IntRange range = MathUtil.until(0, array.length());
            List<String> values = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
            IntIterator iterator = range.iterator();
            while (iterator.hasNext()) {
                values.add(array.getString(iterator.nextInt()));
            }
            set = ListUtils.toSet(values);
        } else {
            set = EmptySet.INSTANCE;
        }

        return set;
    }

    /**
     * Schedules the next alarm for an unpaused entry, ten minutes before its usual minute. A
     * missing alarm service or a failing alarm call leaves the reminder without an alarm and
     * raises nothing.
     */
    public static void scheduleAlarm(Context context, ReminderEntry entry) {
        if (!entry.paused) {
            Object service = context.getSystemService(Context.ALARM_SERVICE);
            AlarmManager alarmManager = (service instanceof AlarmManager) ? (AlarmManager) service : null;

            if (alarmManager != null) {
                long now = System.currentTimeMillis();
                ZoneId zone = ZoneId.systemDefault();
                // Ten minutes before the usual time
                int alarmMinute = (entry.minute + 1430) % 1440;
                // The search starts with today and moves forward one day per attempt.
                LocalDate date = Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
                int attempt = 0;

                long triggerAt;
                while (true) {
                    // Eight attempts cover a full week plus today, so any day type that occurs in
                    // a week is reached.
                    if (attempt < 8) {
                        triggerAt = date.atStartOfDay(zone).plusMinutes(alarmMinute).toInstant().toEpochMilli();
                        // The trigger must be more than a minute ahead and on a day the entry's
                        // day type covers. When the usual minute is 5, the alarm minute is (5 +
                        // 1430) % 1440 = 1435, which is 23:55 on the tested date.
                        if (triggerAt > (now + 60000L) && TimeUtils.isActiveOn(entry.dayType, date)) {
                            break;
                        }
                        date = date.plusDays(1L);
                        attempt++;
                        continue;
                    } else {
                        // If no date in eight attempts qualifies, the alarm is set for one day
                        // from now.
                        triggerAt = now + 86400000L;
                    }

                    break;
                }
                // The same request code and action are used when cancelling, so the two calls
                // refer to the same pending intent.
                PendingIntent intent = buildAlarmIntent(context, entry.id, true);
                if (intent != null) {
                    try {
                        // Exact alarms are used below API 31 or when permitted; otherwise a
                        // 15-minute window starting at the trigger time is requested.
                        if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(0, triggerAt, intent);
                        } else alarmManager.setWindow(0, triggerAt, 900000L, intent);
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
    }

    /**
     * Returns the cached list when present. Otherwise it decrypts the stored string, parses it
     * once and caches the result, even when empty.
     */
    public static List loadEvents(Context context) {
        List result = events;
        if (result == null) {
            String raw = KeystoreEncryptedSerializer.decryptString(context.getApplicationContext().getSharedPreferences("rhythms", 0).getString("events", null));
            // Events are separated by ';' and each has the form key|time.
            Iterable segments = (Iterable) StringUtils.split(raw == null ? "" : raw, new char[]{';'}, 0, 6);

            List<OpenEvent> list = new ArrayList<>();
            result = list;

            for (Object element : segments) {
                OpenEvent decoded = null;
                String segment = (String) element;
                // The first '|' splits key from time; bar > 0 rejects segments without a bar or
                // with an empty key.
                int bar = StringUtils.indexOf(segment, '|', 0, 6);
                if (bar > 0) {
                    // Segments whose time part is not a valid long are dropped, so a damaged
                    // record is skipped rather than failing the load.
                    Number timeMs = NumberParser.toLongOrNull(segment.substring(bar + 1));
                    if (timeMs != null) {
                        long time = timeMs.longValue();
                        decoded = new OpenEvent(segment.substring(0, bar), time);
                    }
                }
                if (decoded != null) {
                    list.add(decoded);
                }
            }

            events = result;
        }
        return result;
    }

    /**
     * Cancels the alarm for a reminder id; a missing alarm service or missing pending intent means
     * nothing is cancelled.
     */
    public static void cancelAlarm(Context context, String reminderId) {
        Object service = context.getSystemService(Context.ALARM_SERVICE);
        AlarmManager alarmManager = (service instanceof AlarmManager) ? (AlarmManager) service : null;

        if (alarmManager == null) return;

        // Passing false builds the lookup variant of the flags, so the null check below handles
        // the case where no matching intent is returned.
        PendingIntent intent = buildAlarmIntent(context, reminderId, false);
        if (intent != null) {
            try {
                alarmManager.cancel(intent);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Builds the broadcast intent for a reminder's alarm. The creating flag chooses between the
     * flag set used when scheduling and the one used when cancelling.
     */
    public static PendingIntent buildAlarmIntent(Context context, String reminderId, boolean creating) {
        int hashPart = reminderId.hashCode();
        // floorMod keeps negative hash codes in range: a hash of -7 gives 893 and request code
        // 4893. Codes always fall in 4000..4899.
        int requestCode = Math.floorMod(hashPart, 900) + 4000;

        // The id travels as an extra so the receiver can tell which reminder fired.
        Intent intent = new Intent(context, ReminderReceiver.class)
                .setAction("com.alvalio.app.alarm.RHYTHM")
                .putExtra("id", reminderId);

        int flags = 0x04000000;
        if (creating) {
            flags |= 0x08000000;
        } else {
            flags |= 0x20000000;
        }

        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    /**
     * Records an app open for a known route, unless the key is blank, reminders are disabled, or
     * the same route was recorded within 15 minutes.
     */
    public static void recordOpen(Context context, String productKey) {
        boolean valid = productKey != null && !StringUtils.isBlank(productKey);

        if (!valid) {
            return;
        }

        // Opens are stored under the "open:" prefix, which is how buildState separates app opens
        // from movement events.
        String routeKey = "open:" + productKey;

        // Only routes present in the definitions are recorded, so unknown keys never enter the
        // log.
        if (!findDefinitions().containsKey(routeKey)) {
            return;
        }

        long now = System.currentTimeMillis();

        if (!loadSettings(context).enabled) {
            return;
        }

        List currentEvents = loadEvents(context);

        // Ignore repeated opens within 15 minutes
        for (Object element : currentEvents) {
            OpenEvent event = (OpenEvent) element;

            // The 15-minute check uses an absolute difference, so events timed slightly in the
            // future also suppress a duplicate.
            if (Intrinsics.areEqual(event.key, routeKey)
                    && Math.abs(event.time - now) < 900000L) {
                return;
            }
        }

        List updated = ListUtils.plusElement((Collection) currentEvents, new OpenEvent(routeKey, now));

        // Keep 120 days of history
        long cutoff = System.currentTimeMillis() - 10368000000L;

        List<OpenEvent> filteredList = new ArrayList<>();

        for (Object element : updated) {
            OpenEvent event = (OpenEvent) element;

            if (event.time >= cutoff) {
                filteredList.add(event);
            }
        }

        // After sorting with the comparator, the log is capped at 6000 events.
        List result = ListUtils.keepAtMost(6000, ListUtils.sortedWith(filteredList, new SortComparator(12)));

        // The cache is updated before the stored copy, so readers in this process see the new list
        // at once.
        events = result;

        // The joined string must be readable by loadEvents' key|time parsing with ';' separators.
        String encodedString = ListUtils.joinToString((Iterable) result, ";", null, null, new CanvasCallbackFactory(2), 30);

        ComposeHelpers.editSharedPreferences(0, context, "rhythms")
                .putString("events", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(encodedString)).apply();

        MutableStateFlow flow = mutableVersion;

        flow.setValue(((Number) flow.getValue()).intValue() + 1);
    }

    /**
     * Builds the route definitions once from the tile lists for all four flag combinations and
     * caches the map.
     */
    public static Map findDefinitions() {
        HashMap result = definitions;
        if (result == null) {
            result = new HashMap<>();

            Boolean[] bools1 = new Boolean[2];
            bools1[0] = Boolean.TRUE;
            bools1[1] = Boolean.FALSE;
            List topFlags = CollectionUtils.listOf(bools1);

            // The outer and inner loops visit (true,true), (true,false), (false,true) and
            // (false,false) in that order.
            for (Object inTopRow : topFlags) {
                boolean topFlag = (Boolean) inTopRow;

                Boolean[] bools2 = new Boolean[2];
                bools2[0] = Boolean.TRUE;
                bools2[1] = Boolean.FALSE;
                List bottomFlags = CollectionUtils.listOf(bools2);

                Iterator iterator = bottomFlags.iterator();

                while (iterator.hasNext()) {
                    Boolean bottomFlag = (Boolean) iterator.next();

                    Iterable tiles = (Iterable) FeatureCatalog2.listTiles(topFlag, bottomFlag);

                    for (Object tile : tiles) {
                        MenuItem2 entry = (MenuItem2) tile;

                        String key = "open:" + entry.route;

                        AppInfo info = new AppInfo(
                                entry.title,
                                entry.emoji,
                                entry.route
                        );

                        // putIfAbsent keeps the first definition seen for a route, so earlier flag
                        // combinations take precedence.
                        result.putIfAbsent(key, info);
                    }
                }
            }

            // Movement keys are added last with put, overwriting any tile-derived entry under the
            // same key; both open the same route.
            result.put("move:walk", new AppInfo("Walk", "\uD83D\uDEB6", "walk_live"));
            result.put("move:run", new AppInfo("Run", "\uD83C\uDFC3", "walk_live"));

            definitions = result;
        }

        return result;
    }

    /**
     * Returns null for a key with no definition.
     */
    public static AppInfo findDefinition(String str) {
        return (AppInfo) findDefinitions().get(str);
    }

    /**
     * Handles one firing of a reminder: it updates the ignore count, may post a notification,
     * saves the updated entry and schedules the next alarm. An unknown id does nothing.
     */
    public static void postReminder(Context context, String reminderId) {
        ReminderSettings2 settings = loadSettings(context);
        ReminderEntry entry = (ReminderEntry) settings.reminders.get(reminderId);
        if (entry == null) {
            return;
        }
        long now = System.currentTimeMillis();
        List list = loadEvents(context);
        long lastFired = entry.lastFired;
        String routeKey = entry.key;

        // A reminder counts as ignored when the route was not opened within 3 hours of firing
        int ignoredCount;
        // A firing counts as ignored unless the route was opened within three hours after the
        // previous firing; a never-fired entry starts at zero.
        if (lastFired != 0L) {
            boolean openedAfterFire = false;
            for (Object element : list) {
                OpenEvent event = (OpenEvent) element;
                if (Intrinsics.areEqual(event.key, routeKey)) {
                    long time = event.time;
                    if (lastFired <= time && time <= lastFired + 10800000L) {
                        openedAfterFire = true;
                        break;
                    }
                }
            }
            // Any response resets the count to 0; otherwise it grows by one, so 4 becomes 5 after
            // another unanswered firing.
            ignoredCount = openedAfterFire ? 0 : entry.ignored + 1;
        } else {
            ignoredCount = 0;
        }

        // At five ignores the settings are updated and the method returns before scheduleAlarm, so
        // no further alarm is set from here.
        if (ignoredCount >= 5) {
            updateSettings(context, new ListItemBinder(entry, ignoredCount, 3, reminderId));
            return;
        }
        String today = LocalDate.now().toString();

        // The fired count only counts when it was recorded today; a count from an earlier date
        // restarts at 0.
        int firedToday = Intrinsics.areEqual(settings.firedDate, today) ? settings.firedCount : 0;

        boolean hasRecentEventForRoute = false;

        for (Object element : list) {
            OpenEvent event = (OpenEvent) element;

            if (Intrinsics.areEqual(event.key, routeKey) &&
                    event.time >= now - 10800000L) {
                hasRecentEventForRoute = true;
                break;
            }
        }

        // Notifies only while fewer than three reminders have fired today and the route was not
        // used in the last three hours.
        boolean shouldNotify = firedToday < 3 && !hasRecentEventForRoute;

        // When not notifying, the previous ignore count and last fired time are kept, so a skipped
        // firing does not count as ignored.
        ReminderEntry copy = ReminderEntry.copy(
                entry,
                false,
                shouldNotify ? ignoredCount : entry.ignored,
                shouldNotify ? now : lastFired,
                255
        );

        updateSettings(context, new ReminderFiredUpdate(reminderId, copy, today, firedToday, shouldNotify));

        if (shouldNotify) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Below API 33 no runtime permission is needed; from 33 on, nothing is posted without
            // POST_NOTIFICATIONS, but the alarm is still rescheduled.
            if (sdkInt < 33 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                // Notification channels exist from API 26 on, so the channel is only created
                // there.
                if (sdkInt >= 26) {
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    NotificationChannels2.noOp();
                    NotificationChannel channel = NotificationChannels2.createDailyFaithChannel(StringResources.translate("Daily faith reminders"));
                    channel.setDescription("Your daily prayer, verse and streak reminder");
                    notificationManager.createNotificationChannel(channel);
                }
                String id = copy.id;

                // Tapping the notification opens the main activity with the reminder's route as an
                // extra. The request code range 5000..5899 keeps it apart from the alarm and stop
                // codes.
                PendingIntent activity = PendingIntent.getActivity(
                        context,
                        Math.floorMod(id.hashCode(), 900) + 5000,
                        new Intent(context, MainActivity.class).addFlags(603979776).putExtra("open_route", copy.route),
                        201326592
                );

                // The stop action broadcasts a separate action with the reminder id, using request
                // codes 6000..6899.
                PendingIntent broadcast = PendingIntent.getBroadcast(
                        context,
                        Math.floorMod(id.hashCode(), 900) + 6000,
                        new Intent(context, ReminderReceiver.class).setAction("com.alvalio.app.alarm.RHYTHM_STOP").putExtra("id", id),
                        201326592
                );

                String title = StringResources.translate(copy.title);
                String notificationTitle = copy.emoji + " " + title;
                // {0} is replaced with the reminder's usual minute, formatted as a time.
                String notificationText = NumberParser.replace(
                        StringResources.translate("You usually do this around {0}. A good time for it now?"),
                        "{0}", TimeUtils.formatMinutes(copy.minute));

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "daily_faith");
                notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                notificationBuilder.setContentTitle(notificationTitle);
                notificationBuilder.setContentText(notificationText);
                notificationBuilder.setContentIntent(activity);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.addAction(0, StringResources.translate("Stop this reminder"), broadcast);

                // A SecurityException from notify is ignored, so scheduling below still runs.
                try {
                    NotificationManagerCompat.from(context).notify(Math.floorMod(id.hashCode(), 90) + 2200, notificationBuilder.build());
                } catch (SecurityException securityException) {
                }
            }
        }
        // The alarm was just used, and scheduleAlarm requires a trigger more than a minute ahead,
        // so the next alarm normally lands on the next matching day. For example, when it fires at
        // 07:50 for minute 480, today's 07:50 is rejected and tomorrow's is used.
        scheduleAlarm(context, copy);
    }

    /**
     * Generic erasure lets a checked exception escape without a throws clause. It always throws
     * and never returns, so callers write throw sneakyThrow(...) to satisfy the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
