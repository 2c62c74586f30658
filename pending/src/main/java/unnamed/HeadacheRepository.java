package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

/**
 * Holds the diary entries in memory and in encrypted shared preferences, and derives insights and
 * a risk score from them. All state is static, so one list is shared per process.
 */
public final class HeadacheRepository {
    private static final String PREF_KEY = "entries";
    private static final String PREFS = "headache_tracker";
    public static final List durations;
    public static final StateFlow<List<?>> entries;
    public static final List locations;
    /**
     * Set once loadEntries has run, whether or not parsing succeeded, and never reset here.
     */
    public static boolean loaded;
    public static final MutableStateFlow mutableEntries;
    public static final List reliefOptions;
    public static final List symptoms;
    public static final List timings;
    public static final List triggers;

    /**
     * For each rule, compares how often a logged day falls on days the rule marks true with how
     * often one falls on days it marks false. Returns an empty list for an empty diary, fewer than
     * 14 calendar days or fewer than 3 distinct logged days.
     */
    public static final List buildInsights(List diary, Map dayFlags,
                                           Map sleepFlags, List checkIns,
                                           LinkedHashMap waterCounts, Map dayCounts,
                                           PeriodWindow inPeriodWindowFn, Map nightFlags) {
        String today = LocalDate.now().toString();
        List emptyResult = EmptyList.INSTANCE;
        Iterator iter = diary.iterator();
        String firstEntryDate;
        if (!iter.hasNext()) {
            firstEntryDate = null;
        } else {
            Object minDate = iter.next();
            while (iter.hasNext()) {
                Object current = iter.next();
                String date = ((DiaryEntry) minDate).date;
                String candidate = ((DiaryEntry) current).date;
                // Dates are compared as strings, which matches date order only for ISO yyyy-MM-dd
                // text. On a tie the earlier element is kept.
                if (date.compareTo(candidate) > 0) minDate = current;
            }
            firstEntryDate = ((DiaryEntry) minDate).date;
        }
        if (firstEntryDate == null) return emptyResult;
        int count = ListUtils.sizeOrDefault(diary, 10);
        List entryDates = new ArrayList(count);
        Iterator iter2 = diary.iterator();
        while (iter2.hasNext()) {
            String entryDate = ((DiaryEntry) iter2.next()).date;
            entryDates.add(entryDate);
        }
        // A set, so several entries on one day count as a single logged day.
        Set loggedDays = ListUtils.toHashSet(entryDates);
        // Throws if the earliest date is not ISO text.
        LocalDate startDate = LocalDate.parse(firstEntryDate);
        // Every calendar day from the first entry up to today, as ISO date strings
        Sequence rangeSeq = SequenceUtils.iterateFrom(new DispatchFunction(20), startDate);
        DispatchFunction toIsoDate = new DispatchFunction(21);
        MappedSequence isoDateSeq = new MappedSequence(rangeSeq, toIsoDate);
        AlarmPayload untilToday = new AlarmPayload(today, 19);
        List allDays = SequenceUtils.toList(new BoundedSequence(3, isoDateSeq, untilToday));
        // Insights need at least two weeks of days and three logged days
        if (allDays.size() < 14 || loggedDays.size() < 3) return emptyResult;

        int capacity = MapUtils.capacity(ListUtils.sizeOrDefault(checkIns, 10));
        // Never below 16 buckets.
        if (capacity < 16) capacity = 16;
        LinkedHashMap rawChips = new LinkedHashMap(capacity);
        Iterator iter7 = checkIns.iterator();
        while (iter7.hasNext()) {
            CheckIn chip = (CheckIn) iter7.next();
            // For a repeated key the last check-in wins.
            rawChips.put(chip.key, chip.value);
        }

        ArrayList filteredDayCounts = new ArrayList();
        Iterator iter8 = allDays.iterator();
        while (iter8.hasNext()) {
            Object elem = iter8.next();
            // Days with no count or a count of zero are skipped, so walkData holds only positive
            // counts, in date order.
            Number filtered = (Integer) dayCounts.get((String) elem);
            if (filtered != null && filtered.intValue() > 0) {
                filteredDayCounts.add(filtered);
            }
        }
        List walkData = ListUtils.toList(filteredDayCounts);
        // With fewer than 14 such days quarter is null, and that null reaches the last rule's
        // predicate.
        Integer quarter = walkData.size() >= 14 ? (Integer) PercentilesKt.percentile(4, walkData) : null;
        CallbackAdapter periodPredicate = new CallbackAdapter(inPeriodWindowFn, 7);
        List insightTypes = ListUtils.listOf(
                new InsightRule("\uD83C\uDF26\uFE0F",
                        "Days the air pressure fell",
                        "Pressure changes are a common trigger. On falling days, drink more water and keep your medicine close.",
                        new MapPredicate(dayFlags, 8)),
                new InsightRule("\uD83D\uDE34",
                        "Days after a short or poor night",
                        "Keep the same bedtime every night, even on weekends.",
                        new ChipToggle(25, sleepFlags, rawChips)),
                new InsightRule("\uD83D\uDCA7",
                        "Days with fewer than 4 glasses of water",
                        "Keep a bottle in sight and aim for 6 glasses.",
                        new LinkedMapPredicate(waterCounts, 0)),
                new InsightRule("\uD83D\uDCF1",
                        "Days with 5+ hours of screen time",
                        "Try the 20-20-20 rule: every 20 minutes, look 20 feet away for 20 seconds.",
                        new MapPredicate(dayFlags, 0)),
                new InsightRule("\uD83C\uDF19",
                        "Days after screens late at night",
                        "Put the phone down an hour before bed.",
                        new MapPredicate(dayFlags, 1)),
                new InsightRule("\uD83D\uDD25",
                        "Hot days (30°C / 86°F or more)",
                        "On hot days, drink more and stay in the shade.",
                        new MapPredicate(dayFlags, 2)),
                new InsightRule("\uD83D\uDCA6",
                        "Very humid days",
                        "Keep cool and drink more on muggy days.",
                        new MapPredicate(dayFlags, 3)),
                new InsightRule("\uD83E\uDE78",
                        "Your period window",
                        "Plan gentler days and keep your treatment ready around your period.",
                        periodPredicate),
                new InsightRule("\uD83D\uDD0A",
                        "Loud days",
                        "On loud days, try earplugs or a quiet break.",
                        new MapPredicate(dayFlags, 4)),
                new InsightRule("\uD83D\uDE2E\u200D\uD83D\uDCA8",
                        "Mornings after a lot of snoring",
                        "Snoring can mean poor-quality sleep. If it's most nights, ask your doctor about it.",
                        new MapPredicate(nightFlags, 5)),
                new InsightRule("\uD83E\uDD27",
                        "Mornings after a night of coughing",
                        "Rest, fluids and a doctor's visit if the cough won't go away.",
                        new MapPredicate(nightFlags, 6)),
                new InsightRule("\uD83C\uDF03",
                        "Mornings after a noisy night",
                        "A fan or white noise can cover sounds that wake you.",
                        new MapPredicate(nightFlags, 7)),
                new InsightRule("\uD83D\uDECB\uFE0F",
                        "Days after you barely moved",
                        "A short walk most days can help.",
                        new ChipToggle(26, quarter, dayCounts)));

        List bestInsights = new ArrayList();
        Iterator traitsIter = insightTypes.iterator();
        while (traitsIter.hasNext()) {
            InsightRule trait = (InsightRule) traitsIter.next();
            List triggeredDays = new ArrayList();
            Iterator allDaysIter = allDays.iterator();
            while (allDaysIter.hasNext()) {
                Object day = allDaysIter.next();
                String triggerDay = (String) day;
                // Only a result equal to true counts. Null or any other value puts the day in
                // neither group.
                Object traitResult = trait.predicate.invoke(triggerDay);
                if (Intrinsics.areEqual(traitResult, true)) {
                    triggeredDays.add(day);
                }
            }

            List untriggeredDays = new ArrayList();
            Iterator allDaysIter2 = allDays.iterator();
            while (allDaysIter2.hasNext()) {
                Object day = allDaysIter2.next();
                String triggerDay = (String) day;
                // The predicate runs a second time for each day, so it must give the same answer
                // both times.
                Object traitResult = trait.predicate.invoke(triggerDay);
                if (Intrinsics.areEqual(traitResult, false)) {
                    untriggeredDays.add(day);
                }
            }

            // A rule is judged only when at least 5 days fall on each side.
            if (triggeredDays.size() >= 5 && untriggeredDays.size() >= 5) {
                int triggeredCount = 0;
                if (!triggeredDays.isEmpty()) {
                    Iterator it9 = triggeredDays.iterator();
                    while (it9.hasNext()) {
                        Object day = it9.next();
                        if (loggedDays.contains((String)day)) {
                            triggeredCount++;
                            // Guards against the counter wrapping past Integer.MAX_VALUE.
                            if (triggeredCount < 0) ListUtils.throwCountOverflow();
                        }
                    }
                }
                // Integer division truncates: 4 logged days out of 9 gives 44, not 44.4.
                int triggeredPercent = triggeredCount * 100 / triggeredDays.size();

                int untriggeredCount = 0;
                if (!untriggeredDays.isEmpty()) {
                    Iterator it11 = untriggeredDays.iterator();
                    while (it11.hasNext()) {
                        Object day = it11.next();
                        if (loggedDays.contains((String)day)) {
                            untriggeredCount++;
                            if (untriggeredCount < 0) ListUtils.throwCountOverflow();
                        }
                    }
                }
                int untriggeredPercent = untriggeredCount * 100 / untriggeredDays.size();

                // A rule is kept only when its triggered rate is at least 20% and beats the other
                // rate by 15 points or more. Example: 44% against 10% passes; 30% against 20%
                // fails on the gap.
                if (triggeredPercent - untriggeredPercent >= 15 && triggeredPercent >= 20) {
                    bestInsights.add(
                        new HeadacheItem(trait.emoji, trait.title, triggeredPercent,
                            untriggeredPercent, triggeredDays.size(),
                            untriggeredDays.size(), trait.body));
                }
            }
        }

        return ListUtils.sortedWith(bestInsights, new Comparators(19));
    }

    /**
     * Returns null when the key is absent. A present value that is not a number comes back as 0
     * from optInt.
     */
    public static final Integer readOptionalInt(String key, JSONObject obj) {
        boolean has = obj.has(key);
        if (has) {
            return Integer.valueOf(obj.optInt(key));
        } else {
            return null;
        }
    }

    /**
     * Adds one point per factor found, or two when tomorrowInsights holds an insight with the
     * matching emoji. Snoring and night noise add nothing without that insight. The highest
     * possible score is 18. Factor texts are listed in check order.
     */
    public static final HeadacheRisk computeRiskScore(
            WeatherNow now, DayStats stats,
            Integer sleepMin, String sleepQuality,
            Integer lastNightWater, Boolean inPeriodWindow,
            List tomorrowInsights, DailyRecord last) {
        ArrayList factors = new ArrayList();
        int score = 0;
        // A missing reading counts as 0, which is never a fall.
        double change24 = 0.0;
        if (now != null) {
            Double val = now.change24;
            if (val != null) change24 = val;
        }
        // Pressure counts as falling when either reading dropped by 5 or more
        boolean pressureFalling = change24 <= -5.0;
        if (!pressureFalling) {
            double next12 = 0.0;
            if (now != null) {
                Double val = now.next12;
                if (val != null) next12 = val;
            }
            // Example: a change24 of -3 with a next12 of -6 still counts as falling.
            pressureFalling = next12 <= -5.0;
        }
        if (pressureFalling) {
            // A factor weighs double when one of the user's insights points to it
            int weight = 1;
            Iterator pressureIter = tomorrowInsights.iterator();
            while (pressureIter.hasNext()) {
                Object item = pressureIter.next();
                String emoji = ((HeadacheItem) item).emoji;
                if (emoji.equals("\uD83C\uDF26\uFE0F")) {
                    weight = 2;
                    break;
                }
            }
            score = weight;
            factors.add("Air pressure is falling");
        }

        boolean shortSleep;
        // Under 360 minutes counts as short. A missing value counts only when quality is "poor".
        if (sleepMin == null || sleepMin >= 360) {
            shortSleep = false;
        } else {
            shortSleep = true;
        }
        boolean poorSleep = Intrinsics.areEqual(sleepQuality, "poor");
        if (shortSleep || poorSleep) {
            int weight = 1;
            Iterator sleepIter = tomorrowInsights.iterator();
            while (sleepIter.hasNext()) {
                Object item = sleepIter.next();
                String emoji = ((HeadacheItem) item).emoji;
                if (emoji.equals("\uD83D\uDE34")) {
                    weight = 2;
                    break;
                }
            }
            score += weight;
            factors.add("A short night");
        }

        // Used below as the TRUE constant for every Boolean check, so null flags count as false.
        Boolean periodVal = Boolean.TRUE;
        if (inPeriodWindow != null) {
            Boolean periodFlag = inPeriodWindow;
            Boolean periodTrue = Intrinsics.areEqual(periodFlag, periodVal);
            if (periodTrue) {
                int weight = 1;
                Iterator periodIter = tomorrowInsights.iterator();
                while (periodIter.hasNext()) {
                    Object item = periodIter.next();
                    String emoji = ((HeadacheItem) item).emoji;
                    if (emoji.equals("\uD83E\uDE78")) {
                        weight = 2;
                        break;
                    }
                }
                score += weight;
                factors.add("Your period window");
            }
        }

        // Water weighs 1 at most; no insight doubles it.
        if (lastNightWater != null) {
            int water = lastNightWater;
            if (water < 4) {
                score++;
                factors.add("Little water yesterday");
            }
        }

        boolean heavyScreen = stats != null ? Intrinsics.areEqual(stats.hasHeavyScreen(), periodVal) : false;
        if (heavyScreen) {
            score++;
            factors.add("A lot of screen time today");
        }

        boolean lateScreens = stats != null ? Intrinsics.areEqual(stats.hasLateScreens(), periodVal) : false;
        if (lateScreens) {
            score++;
            factors.add("Screens late last night");
        }

        double temp = 0.0;
        if (now != null) {
            Double val = now.tempC;
            if (val != null) temp = val;
        }
        // Fixed at one point. A missing temperature reads as 0.
        if (temp >= 30.0) {
            score++;
            factors.add("A hot day");
        }

        boolean loud = stats != null ? Intrinsics.areEqual(stats.isLoud(), periodVal) : false;
        if (loud) {
            int weight = 1;
            Iterator insightIter = tomorrowInsights.iterator();
            while (insightIter.hasNext()) {
                Object item = insightIter.next();
                String emoji = ((HeadacheItem) item).emoji;
                if (emoji.equals("\uD83D\uDD0A")) {
                    weight = 2;
                    break;
                }
            }
            score += weight;
            factors.add("A loud day");
        }

        if (last != null) {
            boolean heavySnore = last.trackedSnoring;
            int snoreMin = 0;
            if (heavySnore) {
                int minutes = last.snoreMinutes;
                // Needs both the snored flag and at least 30 minutes.
                if (minutes >= 30) {
                    snoreMin = 1;
                }
            }
            if (snoreMin != 0) {
                // Snoring only counts when the user's insights point to it
                boolean snoreInsight = false;
                Iterator snoreIter = tomorrowInsights.iterator();
                while (snoreIter.hasNext()) {
                    Object item = snoreIter.next();
                    String emoji = ((HeadacheItem) item).emoji;
                    if (emoji.equals("\uD83D\uDE2E\u200D\uD83D\uDCA8")) {
                        snoreInsight = true;
                        break;
                    }
                }
                if (snoreInsight) {
                    score += 2;
                    factors.add("A lot of snoring last night");
                }
            }

            boolean coughedLess;
            if (last.trackedCoughs) {
                int count = last.coughs;
                // Ten or more coughs count. The count is ignored when coughed is false.
                if (count >= 10) {
                    coughedLess = false;
                } else {
                    coughedLess = true;
                }
            } else {
                coughedLess = true;
            }
            if (!coughedLess) {
                int weight = 1;
                Iterator coughIter = tomorrowInsights.iterator();
                while (coughIter.hasNext()) {
                    Object item = coughIter.next();
                    String emoji = ((HeadacheItem) item).emoji;
                    if (emoji.equals("\uD83E\uDD27")) {
                        weight = 2;
                        break;
                    }
                }
                score += weight;
                factors.add("Coughing last night");
            }

            // Noise of 20 or more counts as a noisy night.
            boolean quiet = last.otherEvents < 20;
            if (!quiet) {
                // Night noise only counts when the user's insights point to it
                boolean noiseInsight = false;
                Iterator noiseIter = tomorrowInsights.iterator();
                while (noiseIter.hasNext()) {
                    Object item = noiseIter.next();
                    String emoji = ((HeadacheItem) item).emoji;
                    if (emoji.equals("\uD83C\uDF03")) {
                        noiseInsight = true;
                        break;
                    }
                }
                if (noiseInsight) {
                    score += 2;
                    factors.add("A noisy night");
                }
            }
        }

        return new HeadacheRisk(score, factors);
    }

    /**
     * Reads and decrypts the stored list once per process. Later calls return without touching
     * storage.
     */
    public static final void loadEntries(Context context) {
        boolean alreadyLoaded = loaded;
        if (alreadyLoaded) return;

        Context appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String raw = prefs.getString(PREF_KEY, null);
        String serialized = KeystoreEncryptedSerializer.decryptString(raw);
        List result = EmptyList.INSTANCE;
        // A null result from decryption leaves the list empty.
        if (serialized != null) {
            // Any parse failure leaves the list empty
            Object parsed;
            try {
                JSONArray array = new JSONArray(serialized);
                IntRange range = MathUtils.range(0, array.length());
                ArrayList objects = new ArrayList(ListUtils.sizeOrDefault(range, 10));
                IntIterator rangeIter = range.iterator();
                while (rangeIter.hasNext()) {
                    // A non-object element throws and drops the whole list, not just that element.
                    objects.add(array.getJSONObject(rangeIter.nextInt()));
                }
                ArrayList parsedEntries = new ArrayList(ListUtils.sizeOrDefault(objects, 10));
                parsed = parsedEntries;
                for (Object item : objects) {
                    JSONObject obj = (JSONObject) item;
                    JSONObject env = obj.optJSONObject("env");
                    // An entry without "env" gets a snapshot with every field null.
                    if (env == null) {
                        env = new JSONObject();
                    }
                    // The date is required; an entry without "d" fails the whole load.
                    String date = obj.getString("d");
                    Object kindResult;
                    try {
                        // A missing or unknown kind name throws in valueOf and falls back to
                        // HEADACHE.
                        kindResult = EntryKind.valueOf(obj.optString("k"));
                    } catch (Throwable e) {
                        kindResult = new Failure(e);
                    }
                    if (kindResult instanceof Failure) {
                        kindResult = EntryKind.HEADACHE;
                    }
                    EntryKind kind = (EntryKind) kindResult;
                    // Defaults when absent: pain 5, relief -1, empty strings for text fields,
                    // false for tookMedicine and 0 for addedAt.
                    int pain = obj.optInt("p", 5);
                    String timing = obj.optString("st");
                    String duration = obj.optString("la");
                    JSONArray whereRaw = obj.optJSONArray("w");
                    ArrayList whereParsed = whereRaw != null ? jsonToStrings(whereRaw) : null;
                    // A missing list becomes an empty list rather than null.
                    List where = whereParsed == null ? EmptyList.INSTANCE : whereParsed;
                    JSONArray symptomsRaw = obj.optJSONArray("sy");
                    ArrayList symptomsParsed = symptomsRaw != null ? jsonToStrings(symptomsRaw) : null;
                    List entrySymptoms = symptomsParsed == null ? EmptyList.INSTANCE : symptomsParsed;
                    JSONArray triggersRaw = obj.optJSONArray("tr");
                    ArrayList triggersParsed = triggersRaw != null ? jsonToStrings(triggersRaw) : null;
                    List entryTriggers = triggersParsed == null ? EmptyList.INSTANCE : triggersParsed;
                    String medicine = obj.optString("m");
                    boolean tookMedicine = obj.optBoolean("tm");
                    int relief = obj.optInt("re", -1);
                    String notes = obj.optString("n");
                    EnvironmentSnapshot environment = new EnvironmentSnapshot(
                            env.has("p") ? Double.valueOf(env.optDouble("p")) : null,
                            env.has("pc") ? Double.valueOf(env.optDouble("pc")) : null,
                            env.has("t") ? Double.valueOf(env.optDouble("t")) : null,
                            readOptionalInt("h", env), readOptionalInt("l", env), readOptionalInt("s", env),
                            readOptionalInt("ls", env), readOptionalInt("st", env), readOptionalInt("sl", env),
                            readOptionalInt("wa", env), readOptionalInt("cd", env), readOptionalInt("nz", env),
                            readOptionalInt("sn", env), readOptionalInt("co", env));
                    long addedAt = obj.optLong("at");
                    parsedEntries.add(new DiaryEntry(date, kind, pain, timing, duration, where, entrySymptoms,
                            entryTriggers, medicine, tookMedicine, relief, notes, environment, addedAt));
                }
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            if (!(parsed instanceof Failure)) {
                result = (List) parsed;
            }
        }
        // The flow is set and loaded turns true even when parsing failed. The stored text stays
        // until the next save replaces it.
        mutableEntries.setValue(result);
        loaded = true;
    }

    /**
     * Keeps entries from the last 730 days, publishes them, then writes them as encrypted JSON
     * under the same key loadEntries reads.
     */
    public static final void saveEntries(Context context, List list) {
        try {
            // Evict entries older than 730 days
            String cutoff = LocalDate.now().minusDays(730).toString();
            List trimmed = new ArrayList();

            Iterator filterIter = list.iterator();
            while (filterIter.hasNext()) {
                Object entry = filterIter.next();
                String entryDate = ((DiaryEntry) entry).date;
                // The string comparison relies on ISO dates. Entries dated after today are kept.
                if (entryDate.compareTo(cutoff) >= 0) {
                    trimmed.add(entry);
                }
            }

            // The flow is updated before serializing, so a failure below leaves memory and storage
            // out of step.
            mutableEntries.setValue(trimmed);

            // Serialize kept entries to JSON and persist
            Context appContext = context.getApplicationContext();
            SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            KeystoreEncryptedSerializer serializer = KeystoreEncryptedSerializer.ENCRYPTOR;
            JSONArray array = new JSONArray();
            for (Object item : trimmed) {
                DiaryEntry entry = (DiaryEntry) item;
                JSONObject obj = new JSONObject();
                obj.put("d", entry.date);
                obj.put("k", entry.kind.name());
                obj.put("p", entry.pain);
                obj.put("st", entry.timing);
                obj.put("la", entry.duration);
                obj.put("w", new JSONArray((Collection) entry.locations));
                obj.put("sy", new JSONArray((Collection) entry.symptoms));
                obj.put("tr", new JSONArray((Collection) entry.triggers));
                obj.put("m", entry.medicine);
                obj.put("tm", entry.tookMedicine);
                obj.put("re", entry.relief);
                obj.put("n", entry.notes);
                obj.put("at", entry.addedAt);
                JSONObject envObj = new JSONObject();
                EnvironmentSnapshot env = entry.environment;
                // Null fields are left out so loadEntries reads them back as null. Pressure, its
                // change and temperature stay doubles; the rest are cut to int.
                Number pressure = env.pressure;
                if (pressure != null) {
                    envObj.put("p", pressure.doubleValue());
                }
                Number pressureChange = env.pressureChange;
                if (pressureChange != null) {
                    envObj.put("pc", pressureChange.doubleValue());
                }
                Number temperature = env.temperature;
                if (temperature != null) {
                    envObj.put("t", temperature.doubleValue());
                }
                Number humidity = env.humidity;
                if (humidity != null) {
                    envObj.put("h", humidity.intValue());
                }
                Number loudness = env.loudness;
                if (loudness != null) {
                    envObj.put("l", loudness.intValue());
                }
                Number screenMinutes = env.screenMinutes;
                if (screenMinutes != null) {
                    envObj.put("s", screenMinutes.intValue());
                }
                Number lateScreenMinutes = env.lateScreenMinutes;
                if (lateScreenMinutes != null) {
                    envObj.put("ls", lateScreenMinutes.intValue());
                }
                Number steps = env.steps;
                if (steps != null) {
                    // Shares the "st" key with timing, but inside the env object, so the two don't
                    // clash.
                    envObj.put("st", steps.intValue());
                }
                Number sleepMinutes = env.sleepMinutes;
                if (sleepMinutes != null) {
                    envObj.put("sl", sleepMinutes.intValue());
                }
                Number waterGlasses = env.waterGlasses;
                if (waterGlasses != null) {
                    envObj.put("wa", waterGlasses.intValue());
                }
                Number cycleDay = env.cycleDay;
                if (cycleDay != null) {
                    envObj.put("cd", cycleDay.intValue());
                }
                Number nightNoise = env.nightNoise;
                if (nightNoise != null) {
                    envObj.put("nz", nightNoise.intValue());
                }
                Number snoring = env.snoring;
                if (snoring != null) {
                    envObj.put("sn", snoring.intValue());
                }
                Number coughs = env.coughs;
                if (coughs != null) {
                    envObj.put("co", coughs.intValue());
                }
                obj.put("env", envObj);
                array.put(obj);
            }
            // apply() writes in the background and reports no failure.
            editor.putString(PREF_KEY, serializer.encryptString(array.toString())).apply();
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException pass out unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads every element as a string and throws JSONException when an element can't be read.
     */
    public static final ArrayList jsonToStrings(JSONArray values) throws JSONException {
        IntRange range = MathUtils.range(0, values.length());
        int rangeSize = ListUtils.sizeOrDefault(range, 10);
        ArrayList result = new ArrayList(rangeSize);
        for (IntIterator it = range.iterator(); it.hasNext(); ) {
            result.add(values.getString(it.nextInt()));
        }
        return result;
    }

    // Rethrows a checked exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        reliefOptions = ListUtils.listOf(new String[]{"No relief", "A little", "Mostly", "Fully gone"});
        durations = ListUtils.listOf(new String[]{"Under 1 hour", "1–4 hours", "4–12 hours", "12–24 hours", "Over a day", "Still going"});
        timings = ListUtils.listOf(new String[]{"Woke up with it", "Morning", "Afternoon", "Evening", "Night"});
        triggers = ListUtils.listOf(new String[]{"Stress", "Too little sleep", "Too much sleep", "Skipped a meal", "Not enough water", "Caffeine", "Missed my usual caffeine", "Alcohol", "Screens", "Bright light", "Loud noise", "Strong smell", "Weather change", "Period", "Hard workout", "Travel", "Certain food", "Posture or neck"});
        symptoms = ListUtils.listOf(new String[]{"Aura (vision changes)", "Nausea", "Vomiting", "Light hurts", "Sound hurts", "Smells bother me", "Dizziness", "Tingling or numbness", "Stiff neck", "Tired or foggy"});
        locations = ListUtils.listOf(new String[]{"One side", "Both sides", "Forehead", "Behind the eyes", "Temples", "Back of the head", "Neck and shoulders"});
        // Entries start empty until loadEntries runs. entries is the read-only view of the same
        // flow.
        MutableStateFlow sf = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        mutableEntries = sf;
        StateFlow ro = FlowKt.asStateFlow(sf);
        entries = ro;
    }
}
