/*
 * Keeps five Body-Help logs in memory as StateFlows and mirrors them to the "body_basics"
 * preferences, each stored as an encrypted JSON string. loadAll decrypts and parses every key
 * once, drops entries that fail to parse, and publishes the results, and the screens collect the
 * read-only flows. putFoodEntry and putHabit swap in a new map keyed by date and then call
 * saveAll. saveAll serializes all five states and writes them together. Because saveAll writes
 * whatever the states hold, loadAll has to run before the first write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Result.Failure;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

/** The Body-Help Basics logs (food and water, habits, lifts, numbers, tracks) in "body_basics". */
public abstract class BodyBasicsStore {

    /**
     * Food logs keyed by each log's date; empty until loadAll fills it. foodFlow is the read-only
     * view the screen collects.
     */
    public static final MutableStateFlow foodState =
            StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
    public static final StateFlow<Map<String, FoodLog>> foodFlow = FlowKt.asStateFlow(foodState);

    /**
     * Habit days keyed by date, built and replaced the same way as the food logs.
     */
    public static final MutableStateFlow habitsState =
            StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
    public static final StateFlow<Map<String, HabitDay>> habitsFlow = FlowKt.asStateFlow(habitsState);

    /**
     * Lifts as a plain list in stored order; duplicates are kept.
     */
    public static final MutableStateFlow liftsState =
            StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public static final StateFlow liftsFlow = FlowKt.asStateFlow(liftsState);

    /**
     * Number readings as a list in stored order.
     */
    public static final MutableStateFlow numbersState =
            StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public static final StateFlow numbersFlow = FlowKt.asStateFlow(numbersState);

    /**
     * Tracks as a map from key to a set of ints.
     */
    public static final MutableStateFlow tracksState =
            StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
    public static final StateFlow tracksFlow = FlowKt.asStateFlow(tracksState);

    /**
     * Set only at the end of loadAll; volatile so another thread sees it once loading has
     * finished.
     */
    public static volatile boolean initialized = false;

    /**
     * Today's stored log, or a fresh blank log for today that is not put into the map.
     */
    public static FoodLog getTodayEntry() {
        FoodLog entry = (FoodLog) ((Map) foodState.getValue()).get(StreakRewards.todayKey());
        return entry != null ? entry : new FoodLog(StreakRewards.todayKey());
    }

    public static final void adjustHydration(Context ctx, int delta) {
        FoodLog today = getTodayEntry();
        // Mask 13 sets bits 1, 4 and 8, so the date and energy are kept and only hydration takes
        // the new value. With 29 glasses and delta 1 that gives 30, another tap stays at 30, and
        // -1 at 0 stays 0.
        putFoodEntry(ctx, FoodLog.copy(today, MathUtils.coerceIn(today.hydration + delta, 0, 30), 0, (String) null, 13));
    }

    public static final void adjustEnergy(Context ctx, int delta) {
        FoodLog today = getTodayEntry();
        // Mask 11 sets bits 1, 2 and 8: the date and hydration are kept and energy takes the new
        // value. With 15 and delta 1 the result stays 15.
        putFoodEntry(ctx, FoodLog.copy(today, 0, MathUtils.coerceIn(today.energy + delta, 0, 15), (String) null, 11));
    }

    /** Loads all stored logs once; entries that fail to parse are skipped. */
    public static final void loadAll(Context ctx) {
        // Later calls do nothing, so entries written since the first load are never replaced by
        // what is on disk.
        if (initialized) {
            return;
        }
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("body_basics", 0);

        // readJsonArray yields an empty array when the key is missing or unreadable, and
        // toJsonObjectList drops elements that are not objects.
        Iterable foodObjects = toJsonObjectList(readJsonArray(prefs, "food"));
        ArrayList foodEntries = new ArrayList<>();
        for (JSONObject obj : (Iterable<JSONObject>) foodObjects) {
            Object parsed;
            // A missing required field, a wrong type or an unknown meal name throws here, and only
            // this entry is skipped, not the whole log.
            try {
                String date = obj.getString("");
                int hydration = obj.optInt("");
                int energy = obj.optInt("");
                Iterable itemObjects = toJsonObjectList(obj.optJSONArray(""));
                ArrayList items = new ArrayList<>(ListUtils.sizeOrDefault(itemObjects, 10));
                for (JSONObject itemObj : (Iterable<JSONObject>) itemObjects) {
                    // The two optional ints default to 2 when absent, the same values the screen
                    // uses for new meals.
                    items.add(new TrackEntry(itemObj.getLong(""), MealType.valueOf(itemObj.getString("")),
                            itemObj.optInt("", 2), itemObj.optInt("", 2)));
                }
                parsed = new FoodLog(hydration, energy, date, items);
            } catch (Throwable failure) {
                parsed = new Failure(failure);
            }
            // A Failure marks a parse error, and such entries are left out.
            FoodLog entry = (FoodLog) (parsed instanceof Failure ? null : parsed);
            if (entry != null) {
                foodEntries.add(entry);
            }
        }
        int foodCapacity = MapUtils.capacityFor(ListUtils.sizeOrDefault(foodEntries, 10));
        // At least 16 buckets. Insertion order follows the stored array, and for a repeated date
        // the later entry wins.
        Map foodMap = new LinkedHashMap<>(foodCapacity < 16 ? 16 : foodCapacity);
        for (Object entry : foodEntries) {
            foodMap.put(((FoodLog) entry).date, entry);
        }
        foodState.setValue(foodMap);

        Iterable habitObjects = toJsonObjectList(readJsonArray(prefs, "habits"));
        ArrayList habitEntries = new ArrayList<>();
        for (JSONObject obj : (Iterable<JSONObject>) habitObjects) {
            Object parsed;
            try {
                // Only the date is required; missing counts read as 0 and missing flags as false.
                parsed = new HabitDay(obj.getString(""), obj.optInt(""), obj.optBoolean(""), obj.optBoolean(""),
                        obj.optBoolean(""));
            } catch (Throwable failure) {
                parsed = new Failure(failure);
            }
            if (parsed instanceof Failure) {
                parsed = null;
            }
            HabitDay entry = (HabitDay) parsed;
            if (entry != null) {
                habitEntries.add(entry);
            }
        }
        int habitCapacity = MapUtils.capacityFor(ListUtils.sizeOrDefault(habitEntries, 10));
        Map habitMap = new LinkedHashMap<>(habitCapacity >= 16 ? habitCapacity : 16);
        for (Object entry : habitEntries) {
            habitMap.put(((HabitDay) entry).date, entry);
        }
        habitsState.setValue(habitMap);

        Iterable liftObjects = toJsonObjectList(readJsonArray(prefs, "lifts"));
        ArrayList liftEntries = new ArrayList<>();
        for (JSONObject obj : (Iterable<JSONObject>) liftObjects) {
            Object parsed;
            try {
                long timestamp = obj.getLong("");
                String exercise = obj.getString("");
                String note = obj.getString("");
                Iterable setObjects = toJsonObjectList(obj.optJSONArray(""));
                ArrayList sets = new ArrayList<>(ListUtils.sizeOrDefault(setObjects, 10));
                for (JSONObject setObj : (Iterable<JSONObject>) setObjects) {
                    // Each set needs both numbers, so one bad set drops the whole lift.
                    sets.add(new BestRecord(setObj.getInt(""), setObj.getDouble("")));
                }
                parsed = new LiftEntry(timestamp, exercise, note, sets);
            } catch (Throwable failure) {
                parsed = new Failure(failure);
            }
            if (parsed instanceof Failure) {
                parsed = null;
            }
            LiftEntry entry = (LiftEntry) parsed;
            if (entry != null) {
                liftEntries.add(entry);
            }
        }
        liftsState.setValue(liftEntries);

        Iterable numberObjects = toJsonObjectList(readJsonArray(prefs, "numbers"));
        ArrayList numberEntries = new ArrayList<>();
        for (JSONObject obj : (Iterable<JSONObject>) numberObjects) {
            Object parsed;
            try {
                // The secondary value is null when its key is absent; an unknown metric name
                // throws, and the reading is skipped.
                parsed = new Reading(obj.getString(""), MetricType.valueOf(obj.getString("")), obj.getDouble(""),
                        obj.has("") ? Double.valueOf(obj.getDouble("")) : null);
            } catch (Throwable failure) {
                parsed = new Failure(failure);
            }
            if (parsed instanceof Failure) {
                parsed = null;
            }
            Reading entry = (Reading) parsed;
            if (entry != null) {
                numberEntries.add(entry);
            }
        }
        numbersState.setValue(numberEntries);

        Object tracks;
        try {
            String raw;
            // Tracks are stored as one JSON object, not an array, and a missing or undecryptable
            // value parses as an empty object.
            JSONObject obj = new JSONObject((raw = KeystoreEncryptedSerializer.decryptString(prefs.getString("tracks", null))) == null ? "{}"
                    : raw);
            Sequence keys = SequencesKt.asSequence(obj.keys());
            LinkedHashMap trackMap = new LinkedHashMap<>();
            tracks = trackMap;
            for (Iterator iterator = ((Sequence) keys).iterator(); iterator.hasNext();) {
                Object key = iterator.next();
                JSONArray jsonArray = obj.getJSONArray((String) key);
                IntRange range = MathUtils.range(0, jsonArray.length());
                ArrayList values = new ArrayList<>(ListUtils.sizeOrDefault(range, 10));
                IntIterator indices = range.iterator();
                while (indices.hasNext()) {
                    values.add(Integer.valueOf(jsonArray.getInt(indices.nextInt())));
                }
                // Repeated numbers within one key's array collapse into the set.
                trackMap.put(key, ListUtils.toSet(values));
            }
        } catch (Throwable failure) {
            tracks = new Failure(failure);
        }
        // Any failure in tracks leaves the whole map empty, unlike the per-entry skipping of the
        // other logs.
        tracksState.setValue(ResultBoxes.exceptionOrNull(tracks) != null ? MapsKt.emptyMap() : tracks);
        // Set only after all five states are published.
        initialized = true;
    }

    /**
     * Returns the parsed array, or an empty one when the key is absent, decryption gives null, or
     * parsing throws.
     */
    public static final JSONArray readJsonArray(SharedPreferences prefs, String key) {
        Object result;
        try {
            String raw;
            result = new JSONArray((raw = KeystoreEncryptedSerializer.decryptString(prefs.getString(key, null))) == null ? "[]" : raw);
        } catch (Throwable failure) {
            result = new Failure(failure);
        }

        return (JSONArray) (ResultBoxes.exceptionOrNull(result) != null ? new JSONArray() : result);
    }

    /**
     * A null array gives an empty list, and a non-object element is skipped, so [{…}, 3, {…}]
     * yields two objects.
     */
    public static List toJsonObjectList(JSONArray array) {
        List result;
        if (array == null) {
            result = EmptyList.INSTANCE;
        } else {
            IntRange range = MathUtils.range(0, array.length());
            ArrayList objects = new ArrayList<>();
            IntIterator indices = range.iterator();
            while (indices.hasNext()) {
                JSONObject obj = array.optJSONObject(indices.nextInt());
                if (obj != null) {
                    objects.add(obj);
                }
            }
            result = objects;
        }
        return result;
    }

    /**
     * Rebuilds every log from the current states on each write and puts all five keys in one
     * editor. apply commits in memory at once and writes to disk in the background.
     */
    public static void saveAll(Context ctx) {
        try {
            JSONArray food = new JSONArray();
            for (FoodLog e : (Collection<FoodLog>) ((Map) foodState.getValue()).values()) {
                JSONObject obj = new JSONObject().put("", e.date).put("", e.hydration).put("", e.energy);
                JSONArray itemsArr = new JSONArray();

                for (TrackEntry item : (List<TrackEntry>) e.items) {
                    itemsArr.put((new JSONObject())
                            .put("", item.timestamp)
                            .put("", item.kind.name())
                            .put("", item.quality)
                            .put("", item.full));
                }

                food.put(obj.put("", (Object) itemsArr));
            }

            JSONArray habits = new JSONArray();
            for (HabitDay h : (Collection<HabitDay>) ((Map) habitsState.getValue()).values()) {
                habits.put(new JSONObject().put("", h.date).put("", h.drinks).put("", h.lateCaffeine)
                        .put("", h.lateScreens)
                        .put("", h.smoked));
            }

            JSONArray lifts = new JSONArray();
            for (LiftEntry l : (Iterable<LiftEntry>) liftsState.getValue()) {
                JSONObject liftObj = new JSONObject().put("", l.timestamp)
                        .put("", l.exercise)
                        .put("", l.note);
                JSONArray setsArr = new JSONArray();

                for (BestRecord s : (ArrayList<BestRecord>) l.sets) {
                    setsArr.put((new JSONObject())
                            .put("", s.reps)
                            .put("", s.weight));
                }

                lifts.put(liftObj.put("", (Object) setsArr));
            }

            JSONArray numbers = new JSONArray();
            for (Reading n : (Iterable<Reading>) numbersState.getValue()) {
                JSONObject obj = new JSONObject().put("", n.date)
                        .put("", n.kind.name())
                        .put("", n.value);
                // Written only when present, which matches the loader's has check that turns an
                // absent key back into null.
                Number target = n.secondaryValue;
                if (target != null) {
                    obj.put("", target.doubleValue());
                }

                numbers.put(obj);
            }

            JSONObject tracks = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) tracksState.getValue()).entrySet()) {
                String key = (String) entry.getKey();
                Set values = (Set) entry.getValue();
                // The set becomes a list for JSONArray, so the stored order is the set's iteration
                // order.
                tracks.put(key, new JSONArray((Collection) ListUtils.toList((Iterable) values)));
            }

            SharedPreferences.Editor editor = ComposeHelpers.editSharedPreferences(0, ctx, "body_basics");
            KeystoreEncryptedSerializer serializer = KeystoreEncryptedSerializer.ENCRYPTOR;
            editor.putString("food", serializer.encryptString(food.toString()))
                    .putString("habits", serializer.encryptString(habits.toString()))
                    .putString("lifts", serializer.encryptString(lifts.toString()))
                    .putString("numbers", serializer.encryptString(numbers.toString()))
                    .putString("tracks", serializer.encryptString(tracks.toString()))
                    .apply();
        } catch (Throwable thrown) {
            // Any exception leaves saveAll unchecked, so the put methods pass it to their caller
            // after the flow has already changed.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A new map is built rather than the current one changed, so the StateFlow sees a new value. A
     * log with the same date replaces the old one and keeps its position.
     */
    public static final void putFoodEntry(Context ctx, FoodLog entry) {
        MutableStateFlow flow = foodState;
        Map current = (Map) flow.getValue();
        boolean empty = current.isEmpty();
        String key = entry.date;
        Map updated;
        if (empty) {
            // The first entry goes into an immutable singleton map, and the next put copies it
            // into a LinkedHashMap.
            updated = Collections.singletonMap(key, entry);
        } else {
            AbstractMap copy = new LinkedHashMap<>(current);
            copy.put(key, entry);
            updated = copy;
        }

        // The flow updates before saving, so the screen shows the change even if saveAll throws.
        flow.setValue(updated);
        saveAll(ctx);
    }

    /**
     * Same replace-then-save steps as putFoodEntry, for habit days keyed by date.
     */
    public static final void putHabit(Context ctx, HabitDay entry) {
        MutableStateFlow flow = habitsState;
        Map current = (Map) flow.getValue();
        boolean empty = current.isEmpty();
        String key = entry.date;
        Map updated;
        if (empty) {
            updated = Collections.singletonMap(key, entry);
        } else {
            AbstractMap copy = new LinkedHashMap<>(current);
            copy.put(key, entry);
            updated = copy;
        }

        flow.setValue(updated);
        saveAll(ctx);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The declared
        // return type lets callers write throw sneakyThrow(…).
        throw (T) thrown;
    }
}
