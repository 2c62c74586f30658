/*
 * Process-wide cache for sleep-sound settings, recorder status and saved nightly records, each
 * held in a `MutableStateFlow` with a read-only `StateFlow` view. `getSettings` and `getNights`
 * read the "sleep_sounds" preferences only while their cached value is null, then keep the result.
 * `saveSettings` and `addNight` write the preferences and then replace the cached value. Recorder
 * status is kept only in memory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Comparator;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptyList;
import kotlin.Result.Failure;

public final class SleepSoundsStore {
    public static final SleepSoundsStore INSTANCE = new SleepSoundsStore();
    /**
     * Null until `getSettings` or `saveSettings` first fills it.
     */
    public static final MutableStateFlow settingsState = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow settings = FlowKt.asStateFlow(settingsState);
    public static final MutableStateFlow recorderConfigState = StateFlowKt.MutableStateFlow(new LiveStatus(false, 0L, 0, 0, 0, null, null, 0, 0, 0, 1023));
    public static final StateFlow recorderConfig = FlowKt.asStateFlow(recorderConfigState);
    /**
     * Null means the nights have not been loaded from preferences yet.
     */
    public static final MutableStateFlow<List<DailyRecord>> nightsState = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow<List<DailyRecord>> nights = FlowKt.asStateFlow(nightsState);

    /**
     * Creates the clips folder under the app's files directory if it is missing, and returns it
     * either way.
     */
    public static File getClipsDirectory(Context context) {
        File file = new File(context.getApplicationContext().getFilesDir(), "sleep_clips");
        file.mkdirs();
        return file;
    }

    /**
     * Parses the stored JSON on the first call only, dropping entries that fail validation. The
     * parsed list, even an empty one, is cached, so later calls return it without reading
     * preferences again.
     */
    public static List<DailyRecord> getNights(Context context) {
        MutableStateFlow mutableStateFlow = nightsState;
        List list = (List) mutableStateFlow.getValue();
        if (list == null) {
            String string = context.getSharedPreferences("sleep_sounds", 0).getString("nights", null);
            List emptyList = EmptyList.INSTANCE;
            if (string == null) {
                string = "[]";
            }
            try {
                JSONArray jSONArray = new JSONArray(string);
                // At most the first 60 nights are read; the clip loop applies the same cap of 60.
                IntRange p = RangeUtils.until(0, Math.min(jSONArray.length(), 60));
                ArrayList arrayList = new ArrayList();
                IntIterator it = p.iterator();
                while (it.hasNext()) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(it.nextInt());
                    DailyRecord nightRecord = null;
                    if (optJSONObject != null) {
                        long optLong = optJSONObject.optLong("s");
                        long optLong2 = optJSONObject.optLong("e");
                        // A night is kept only with a positive start and an end after it. For
                        // example, `s`=1000 with `e`=500 is dropped.
                        if (optLong > 0 && optLong2 > optLong) {
                            List clips = emptyList;
                            JSONArray optJSONArray = optJSONObject.optJSONArray("cl");
                            if (optJSONArray != null) {
                                IntRange p2 = RangeUtils.until(0, Math.min(optJSONArray.length(), 60));
                                ArrayList arrayList2 = new ArrayList();
                                IntIterator it2 = p2.iterator();
                                while (it2.hasNext()) {
                                    JSONObject optJSONObject2 = optJSONArray.optJSONObject(it2.nextInt());
                                    SoundClip clip = null;
                                    if (optJSONObject2 != null) {
                                        String optString = optJSONObject2.optString("p");
                                        // A clip without a non-blank path is skipped.
                                        if (StringUtils.isBlank(optString)) {
                                            optString = null;
                                        }
                                        if (optString != null) {
                                            Object kind;
                                            try {
                                                // `valueOf` throws for a missing or unknown kind;
                                                // the throw is caught as a `Failure` and then turned
                                                // into null, so the clip is dropped and parsing goes
                                                // on.
                                                kind = EventKind.valueOf(optJSONObject2.optString("k"));
                                            } catch (Throwable th) {
                                                kind = new Failure(th);
                                            }
                                            if (kind instanceof Failure) {
                                                kind = null;
                                            }
                                            EventKind kind2 = (EventKind) kind;
                                            if (kind2 != null) {
                                                clip = new SoundClip(kind2, optJSONObject2.optLong("a"), optString);
                                            }
                                        }
                                    }
                                    if (clip != null) {
                                        arrayList2.add(clip);
                                    }
                                }
                                clips = arrayList2;
                            }
                            // Negative counts are raised to 0.
                            int coughs = Math.max(0, optJSONObject.optInt("c"));
                            int snores = Math.max(0, optJSONObject.optInt("sn"));
                            int noises = Math.max(0, optJSONObject.optInt("n"));
                            long sleepStart = optJSONObject.optLong("st");
                            // A `st` value of 0 or less is stored as a null start.
                            Long start = sleepStart > 0 ? Long.valueOf(sleepStart) : null;
                            int hours = Math.max(0, optJSONObject.optInt("h"));
                            List counts = AudioMetrics.readIntArray(optJSONObject, "cm", 300);
                            Iterable minutes = (Iterable) AudioMetrics.readIntArray(optJSONObject, "ml", 720);
                            ArrayList minuteLevels = new ArrayList(ListUtils.sizeOrDefault(minutes, 10));
                            for (Object level : minutes) {
                                // Minute levels are clamped to the range 0 to 60. For example, 75
                                // becomes 60 and -3 becomes 0.
                                minuteLevels.add(Integer.valueOf(RangeUtils.coerceIn(((Number) level).intValue(), 0, 60)));
                            }
                            // Missing flags default to `tc` and `ts` true and `tw` false.
                            nightRecord = new DailyRecord(optLong, optLong2, coughs, snores, noises, start, hours, counts, minuteLevels, optJSONObject.optBoolean("tc", true), optJSONObject.optBoolean("ts", true), Math.max(0, optJSONObject.optInt("se")), Math.max(0, optJSONObject.optInt("we")), optJSONObject.optBoolean("tw", false), clips);
                        }
                    }
                    if (nightRecord != null) {
                        arrayList.add(nightRecord);
                    }
                }
                // Sorted by each record's `start` value, ascending.
                list = ListUtils.sortedWith(arrayList, Comparator.comparingLong(night -> ((DailyRecord) night).start));
            } catch (Exception unused) {
                // Any parse error, such as malformed JSON, yields an empty list, and that empty
                // list is cached.
                list = emptyList;
            }
            mutableStateFlow.setValue(list);
        }
        return list;
    }

    public static StateFlow getRecorderConfig() {
        return recorderConfig;
    }

    public static void setRecorderConfig(LiveStatus config) {
        recorderConfigState.setValue(config);
    }

    /**
     * Missing keys default to counting coughs and snoring but not wheeze.
     */
    public static SoundToggles getSettings(Context context) {
        MutableStateFlow mutableStateFlow = settingsState;
        SoundToggles soundToggles = (SoundToggles) mutableStateFlow.getValue();
        if (soundToggles == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("sleep_sounds", 0);
            soundToggles = new SoundToggles(sharedPreferences.getBoolean("count_coughs", true), sharedPreferences.getBoolean("count_snoring", true), sharedPreferences.getBoolean("count_wheeze", false));
            mutableStateFlow.setValue(soundToggles);
        }
        return soundToggles;
    }

    public static void saveSettings(Context context, SoundToggles soundToggles) {
        // `apply` saves in the background, while the state flow is updated at once.
        context.getSharedPreferences("sleep_sounds", 0).edit().putBoolean("count_coughs", soundToggles.countCoughs).putBoolean("count_snoring", soundToggles.countSnoring).putBoolean("count_wheeze", soundToggles.countWheeze).apply();
        settingsState.setValue(soundToggles);
    }

    /**
     * `synchronized` on the instance keeps two concurrent adds from both reading the same list and
     * losing one record. Nights shorter than 60 minutes are not stored.
     */
    public final synchronized void addNight(Context context, DailyRecord nightRecord) {
        if (nightRecord.getDurationMinutes() < 60) {
            return;
        }
        // The stored list keeps the newest 60, the same limit getNights reads.
        List updated = CollectionsKt.takeLast(ListUtils.plus(getNights(context), nightRecord), 60);
        // The preferences are written before the flow is updated, so collectors see the new list
        // only after the write has been issued.
        context.getSharedPreferences("sleep_sounds", 0).edit().putString("nights", AudioMetrics.toJson(updated)).apply();
        nightsState.setValue(updated);
    }
}
