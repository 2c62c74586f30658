/*
 * Keeps the headache diary in memory as a state flow and persists it as one encrypted JSON string
 * in private shared preferences. loadEntries reads, decrypts and parses the stored string once per
 * process, guarded by the loaded flag, and publishes the list to mutableEntries, which entries
 * exposes read-only. saveEntries drops entries older than 730 days, publishes the kept list, then
 * writes each entry back under short JSON keys with an "env" sub-object. The short keys written by
 * saveEntries must match the ones loadEntries reads, or saved fields come back as defaults. The
 * class also holds fixed lists of option labels.
 */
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

public final class HeadacheRepository {
    /**
     * Preference file and key used by both load and save; renaming either makes previously saved
     * entries unreachable.
     */
    private static final String PREF_KEY = "entries";
    private static final String PREFS = "headache_tracker";
    public static final List durations;
    public static final StateFlow<List<?>> entries;
    public static final List locations;
    /**
     * Set to true only at the end of loadEntries, so later loadEntries calls return at once even
     * if the first load found nothing.
     */
    public static boolean loaded;
    /**
     * Written by both loadEntries and saveEntries; starts as an empty list from the static block
     * until one of them runs.
     */
    public static final MutableStateFlow mutableEntries;
    public static final List reliefOptions;
    public static final List symptoms;
    public static final List timings;
    public static final List triggers;

    /**
     * Returns null when the key is absent, so a missing reading stays distinct from a stored 0; a
     * present but non-numeric value yields optInt's fallback of 0.
     */
    public static final Integer readOptionalInt(String key, JSONObject obj) {
        boolean has = obj.has(key);
        if (has) {
            return Integer.valueOf(obj.optInt(key));
        } else {
            return null;
        }
    }

    public static final void loadEntries(Context context) {
        boolean alreadyLoaded = loaded;
        // A second call returns here without rereading storage, so changes written by other means
        // after the first load are not picked up.
        if (alreadyLoaded) return;

        Context appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String raw = prefs.getString(PREF_KEY, null);
        String serialized = KeystoreEncryptedSerializer.decryptString(raw);
        List result = EmptyList.INSTANCE;
        // With nothing stored the flow is still set to the empty list and loaded becomes true.
        if (serialized != null) {
            // Any parse failure leaves the list empty
            Object parsed;
            try {
                JSONArray array = new JSONArray(serialized);
                IntRange range = MathUtils.range(0, array.length());
                ArrayList objects = new ArrayList(ListUtils.sizeOrDefault(range, 10));
                IntIterator rangeIter = range.iterator();
                while (rangeIter.hasNext()) {
                    objects.add(array.getJSONObject(rangeIter.nextInt()));
                }
                ArrayList parsedEntries = new ArrayList(ListUtils.sizeOrDefault(objects, 10));
                parsed = parsedEntries;
                for (Object item : objects) {
                    JSONObject obj = (JSONObject) item;
                    JSONObject env = obj.optJSONObject("env");
                    if (env == null) {
                        env = new JSONObject();
                    }
                    // getString throws when "d" is missing, which aborts the whole parse and
                    // leaves every entry out, not just this one.
                    String date = obj.getString("d");
                    Object kindResult;
                    try {
                        // A missing "k" gives an empty string, valueOf throws, and the Failure
                        // check below falls back to HEADACHE; unknown names take the same path.
                        kindResult = HeadacheType.valueOf(obj.optString("k"));
                    } catch (Throwable e) {
                        kindResult = new Failure(e);
                    }
                    if (kindResult instanceof Failure) {
                        kindResult = HeadacheType.HEADACHE;
                    }
                    HeadacheType kind = (HeadacheType) kindResult;
                    // Absent fields get defaults: pain 5, relief -1, empty strings for text and
                    // false for tookMedicine.
                    int pain = obj.optInt("p", 5);
                    String timing = obj.optString("st");
                    String duration = obj.optString("la");
                    JSONArray whereRaw = obj.optJSONArray("w");
                    ArrayList whereParsed = whereRaw != null ? jsonToStrings(whereRaw) : null;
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
                    // Each env key is read only if present, so a field left out by saveEntries
                    // comes back as null; a present but non-numeric double reads as NaN through
                    // optDouble.
                    EnvReading environment = new EnvReading(
                            env.has("p") ? Double.valueOf(env.optDouble("p")) : null,
                            env.has("pc") ? Double.valueOf(env.optDouble("pc")) : null,
                            env.has("t") ? Double.valueOf(env.optDouble("t")) : null,
                            readOptionalInt("h", env), readOptionalInt("l", env), readOptionalInt("s", env),
                            readOptionalInt("ls", env), readOptionalInt("st", env), readOptionalInt("sl", env),
                            readOptionalInt("wa", env), readOptionalInt("cd", env), readOptionalInt("nz", env),
                            readOptionalInt("sn", env), readOptionalInt("co", env));
                    // An entry saved without "at" reads back with 0.
                    long addedAt = obj.optLong("at");
                    parsedEntries.add(new DiaryEntry2(date, kind, pain, timing, duration, where, entrySymptoms,
                            entryTriggers, medicine, tookMedicine, relief, notes, environment, addedAt));
                }
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            if (!(parsed instanceof Failure)) {
                result = (List) parsed;
            }
        }
        // Publishing before setting loaded means a collector sees the list no later than the flag
        // flips.
        mutableEntries.setValue(result);
        loaded = true;
    }

    public static final void saveEntries(Context context, List list) {
        try {
            // Evict entries older than 730 days
            String cutoff = LocalDate.now().minusDays(730).toString();
            List trimmed = new ArrayList();

            Iterator filterIter = list.iterator();
            while (filterIter.hasNext()) {
                Object entry = filterIter.next();
                String entryDate = ((DiaryEntry2) entry).date;
                // Plain string comparison, so it orders by date only when entry dates use the same
                // year-month-day layout LocalDate.toString produces; an entry dated exactly 730
                // days ago is kept because of >=.
                if (entryDate.compareTo(cutoff) >= 0) {
                    trimmed.add(entry);
                }
            }

            // The flow is updated before serialization, so if a later step throws, collectors
            // already hold the trimmed list while storage keeps the old one.
            mutableEntries.setValue(trimmed);

            // Serialize kept entries to JSON and persist
            Context appContext = context.getApplicationContext();
            SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            KeystoreEncryptedSerializer serializer = KeystoreEncryptedSerializer.ENCRYPTOR;
            JSONArray array = new JSONArray();
            for (Object item : trimmed) {
                DiaryEntry2 entry = (DiaryEntry2) item;
                JSONObject obj = new JSONObject();
                obj.put("d", entry.date);
                obj.put("k", entry.kind.name());
                obj.put("p", entry.pain);
                obj.put("st", entry.started);
                obj.put("la", entry.lasted);
                // Each list is copied into a JSONArray, so jsonToStrings can read it back as
                // strings on load.
                obj.put("w", new JSONArray((Collection) entry.where));
                obj.put("sy", new JSONArray((Collection) entry.symptoms));
                obj.put("tr", new JSONArray((Collection) entry.triggers));
                obj.put("m", entry.medicine);
                obj.put("tm", entry.tookMeds);
                obj.put("re", entry.relief);
                obj.put("n", entry.note);
                obj.put("at", entry.loggedAtMs);
                JSONObject envObj = new JSONObject();
                EnvReading env = entry.env;
                // Null readings are left out of envObj so loadEntries' has() checks turn them back
                // into null rather than 0.
                Number pressure = env.pressureHpa;
                if (pressure != null) {
                    envObj.put("p", pressure.doubleValue());
                }
                Number pressureChange = env.pressureChange24h;
                if (pressureChange != null) {
                    envObj.put("pc", pressureChange.doubleValue());
                }
                Number temperature = env.tempC;
                if (temperature != null) {
                    envObj.put("t", temperature.doubleValue());
                }
                Number humidity = env.humidity;
                if (humidity != null) {
                    // Integer readings are written through intValue, so any fractional part is
                    // dropped; only p, pc and t keep decimals.
                    envObj.put("h", humidity.intValue());
                }
                Number loudness = env.lux;
                if (loudness != null) {
                    envObj.put("l", loudness.intValue());
                }
                Number screenMinutes = env.screenMin;
                if (screenMinutes != null) {
                    envObj.put("s", screenMinutes.intValue());
                }
                Number lateScreenMinutes = env.lateScreenMin;
                if (lateScreenMinutes != null) {
                    envObj.put("ls", lateScreenMinutes.intValue());
                }
                Number steps = env.steps;
                if (steps != null) {
                    envObj.put("st", steps.intValue());
                }
                Number sleepMinutes = env.sleepMin;
                if (sleepMinutes != null) {
                    envObj.put("sl", sleepMinutes.intValue());
                }
                Number waterGlasses = env.water;
                if (waterGlasses != null) {
                    envObj.put("wa", waterGlasses.intValue());
                }
                Number cycleDay = env.cycleDay;
                if (cycleDay != null) {
                    envObj.put("cd", cycleDay.intValue());
                }
                Number nightNoise = env.noiseDb;
                if (nightNoise != null) {
                    envObj.put("nz", nightNoise.intValue());
                }
                Number snoring = env.nightSnoreMin;
                if (snoring != null) {
                    envObj.put("sn", snoring.intValue());
                }
                Number coughs = env.nightCoughs;
                if (coughs != null) {
                    envObj.put("co", coughs.intValue());
                }
                obj.put("env", envObj);
                array.put(obj);
            }
            // apply() commits to memory at once and writes to disk in the background, so no result
            // or error from the disk write reaches this method.
            editor.putString(PREF_KEY, serializer.encryptString(array.toString())).apply();
        } catch (Throwable thrown) {
            // JSONException from put is checked; sneakyThrow rethrows it unchanged without
            // wrapping, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads each index with getString; any failure propagates as JSONException to loadEntries'
     * catch, which then discards the whole list.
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
        // Fixed label lists, built once when the class loads.
        reliefOptions = ListUtils.listOf(new String[]{"No relief", "A little", "Mostly", "Fully gone"});
        durations = ListUtils.listOf(new String[]{"Under 1 hour", "1–4 hours", "4–12 hours", "12–24 hours", "Over a day", "Still going"});
        timings = ListUtils.listOf(new String[]{"Woke up with it", "Morning", "Afternoon", "Evening", "Night"});
        triggers = ListUtils.listOf(new String[]{"Stress", "Too little sleep", "Too much sleep", "Skipped a meal", "Not enough water", "Caffeine", "Missed my usual caffeine", "Alcohol", "Screens", "Bright light", "Loud noise", "Strong smell", "Weather change", "Period", "Hard workout", "Travel", "Certain food", "Posture or neck"});
        symptoms = ListUtils.listOf(new String[]{"Aura (vision changes)", "Nausea", "Vomiting", "Light hurts", "Sound hurts", "Smells bother me", "Dizziness", "Tingling or numbness", "Stiff neck", "Tired or foggy"});
        locations = ListUtils.listOf(new String[]{"One side", "Both sides", "Forehead", "Behind the eyes", "Temples", "Back of the head", "Neck and shoulders"});
        // Both flows share one state: entries is a read-only view of mutableEntries, so every
        // setValue here is seen by entries collectors.
        MutableStateFlow sf = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        mutableEntries = sf;
        StateFlow ro = FlowKt.asStateFlow(sf);
        entries = ro;
    }
}
