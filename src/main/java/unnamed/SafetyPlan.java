/*
 * Keeps a parent's mood scores, safety-plan text and helper list in three state flows, and loads
 * them from and saves them to one shared-preferences file as encrypted JSON. load reads each
 * stored value once per process, decrypts and parses it, and falls back to an empty map or list
 * when anything fails. save takes the current flow values, turns them back into JSON, encrypts
 * them and writes all three keys together. The remaining static lists are fixed text: section
 * prompts, mood labels, helper tasks, warning signs, coping exercises and reflection prompts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Mood log, safety plan and helper list for new parents, kept in shared preferences.
 */
public abstract class SafetyPlan {

    /**
     * Set only at the end of load, so later calls return at once; volatile makes the write visible
     * to other threads.
     */
    private static volatile boolean loaded;

    /**
     * Each pair holds a short section key and the prompt text for that section.
     */
    public static final List safetyPlanSections;

    /**
     * Holds a Map of string keys to Integer scores, empty until load runs; load keeps only scores
     * from 1 to 5.
     */
    public static final MutableStateFlow<Object> mutableMoods;

    public static final StateFlow<Object> moods;

    /**
     * Holds a List of HeaderModel, each a name and a set of task strings; saved under "helpers".
     */
    public static final MutableStateFlow<Object> mutableHelpers;

    public static final StateFlow<Object> helpers;

    /**
     * Holds a Map of string keys to free text; saved under "plan".
     */
    public static final MutableStateFlow<Object> mutablePlan;

    public static final StateFlow<Object> plan;

    /**
     * Indexed by mood score, so score 1 gives "Really struggling" and score 5 gives "Great"; the
     * list has six entries so that these indexes line up.
     */
    public static final List<String> moodLabels;

    public static final List<String> helpTasks;

    public static final List<String> warningSignExamples;

    /**
     * Each SessionRef takes an id, a title, a one-line description and its ordered steps.
     */
    public static final List<SessionRef> copingExercises;

    public static final List<String> reflectionPrompts;

    static {

        safetyPlanSections = CollectionUtils.listOf(new Pair[]{new Pair("signs", "My warning signs (thoughts, feelings, situations that come before a crisis)"), new Pair("coping", "Things I can do on my own to feel a little better"), new Pair("places", "People and places that take my mind off things"), new Pair("people", "People I can ask for help (names and numbers)"), new Pair("pros", "My doctor, midwife or therapist"), new Pair("safe", "How I'll make home safer (for example, someone else holds medicines)"), new Pair("reason", "My reasons to keep going")});

        // Each public flow is a read-only view of its mutable twin, so only this class can change
        // the values.
        moods = FlowKt.asStateFlow(mutableMoods = StateFlowKt.MutableStateFlow((Object) MapsKt.emptyMap()));

        helpers = FlowKt.asStateFlow(mutableHelpers = StateFlowKt.MutableStateFlow((Object) EmptyList.INSTANCE));

        plan = FlowKt.asStateFlow(mutablePlan = StateFlowKt.MutableStateFlow((Object) MapsKt.emptyMap()));

        moodLabels = CollectionUtils.listOf(new String[]{"", "Really struggling", "Low", "Okay", "Good", "Great"});

        helpTasks = CollectionUtils.listOf(new String[]{"Bring a meal", "Do a load of laundry", "Hold the baby so I can sleep", "Do a grocery run", "Clean up", "Drive to an appointment", "Sit with me", "Check in by text"});

        warningSignExamples = CollectionUtils.listOf(new String[]{"Snapping at people, short temper, or anger that feels out of proportion", "Working late, staying in the car, or finding reasons not to be home", "Drinking more, gaming or scrolling for hours to switch off", "Feeling numb, cut off, or like the baby isn't really yours to bond with", "Aches, headaches or stomach trouble with no clear cause", "Taking risks you wouldn't normally take"});

        copingExercises = CollectionUtils.listOf(new SessionRef[]{new SessionRef("calm", "Calm in five", "Slow your body down, even with a baby in your arms.", CollectionUtils.listOf(new String[]{"Let your shoulders drop. You don't have to fix anything in the next five minutes.", "Breathe in through your nose for a count of four.", "Breathe out slowly through your mouth for a count of six. A long breath out tells your body it's safe.", "Do that five more times. Count them on the baby's fingers if that helps.", "Notice the weight of the baby against you, and the warmth.", "Name one thing you can see, one you can hear, and one you can feel.", "You got through the last five minutes. That's enough for right now."})), new SessionRef("bad_parent", "\"Am I a bad parent?\"", "For the guilt that shows up at 3 am.", CollectionUtils.listOf(new String[]{"The fact that you're worried about being a good parent is a sign that you care. Bad parents don't ask this question.", "Notice the thought word for word. Maybe: \"I'm failing at this.\"", "Now add four words in front of it: \"I'm having the thought that I'm failing at this.\" It's a thought, not a fact.", "Ask: what would I say to a friend who was this tired and doing this much?", "Say that to yourself, out loud or in your head.", "Babies need a parent who is good enough, not perfect. Feeding, holding and showing up is good enough."})), new SessionRef("scary_thoughts", "Scary thoughts", "Frightening thoughts about the baby getting hurt are very common.", CollectionUtils.listOf(new String[]{"Many new parents get sudden, horrible thoughts: dropping the baby, the baby drowning, even hurting them. Most never say it out loud.", "These are called intrusive thoughts. They're common, and they scare you precisely because they're the opposite of what you want.", "Having the thought doesn't mean you'll act on it. People with these thoughts are usually extra careful.", "Don't argue with it or push it away hard. Notice it \u2014 \"there's that scary thought again\" \u2014 and let it pass, like a car going by.", "If they come often, upset you a lot, or you start avoiding the baby because of them, tell your doctor. It's very treatable.", "If you ever feel you might act on a thought, or you're seeing or hearing things others don't, call 988 or 911 now."})), new SessionRef("ground", "Right here, right now", "When everything feels like too much.", CollectionUtils.listOf(new String[]{"Put both feet flat on the floor.", "Name five things you can see.", "Four things you can feel: the chair, your clothes, the baby's skin.", "Three things you can hear.", "Two things you can smell.", "One slow breath in, and a longer one out.", "This moment is hard, and it will pass. You don't have to get through the whole week right now, just this hour."}))});

        reflectionPrompts = CollectionUtils.listOf(new String[]{"What's one thing that got you through this week?", "What's the hardest time of day for you right now?", "What do you wish someone had told you before the baby came?", "How are you sleeping, honestly?", "What's one small thing someone did that really helped?", "What do you miss about life before the baby, and is it okay to say that?", "Who do you talk to when it gets hard?", "What's one thing you're proud of this week, however small?", "How has your relationship with your partner changed since the baby?", "What's something you need but haven't asked for?", "What's a moment with your baby you want to remember?", "What helps you feel like yourself again, even for ten minutes?"});
    }

    /**
     * Needs a Context only to reach the preferences file; it must run before the flows hold stored
     * data, and any call after a completed load does nothing.
     */
    public static void load(Context context) {
        if (loaded) {
            return;
        }
        // Same file name that save writes through ComposeHelpers.editSharedPreferences.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("new_parent_care", 0);
        MutableStateFlow<Object> mutableStateFlow = mutableMoods;

        JSONObject moodJson = readJsonObject(prefs, "moods");
        Sequence moodKeys = SequencesKt.asSequence(moodJson.keys());
        // LinkedHashMap keeps the keys in the order the JSONObject iterator returns them.
        LinkedHashMap allMoods = new LinkedHashMap<>();
        for (Iterator iterator = ((Sequence) moodKeys).iterator(); iterator.hasNext();) {
            Object key = iterator.next();
            // optInt gives 0 for a value that is not a number, for example "abc", and the range
            // check below then drops it.
            allMoods.put(key, moodJson.optInt((String) key));
        }
        // Keep only scores on the 1..5 scale.
        AbstractMap priorMoods = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) allMoods.entrySet()) {
            int score = ((Number) entry.getValue()).intValue();
            // For example, a stored 3 is kept, while 0 or 7 is dropped.
            if (1 <= score && score < 6) {
                priorMoods.put(entry.getKey(), entry.getValue());
            }
        }
        // The whole map is replaced at once, so collectors see a single update.
        mutableStateFlow.setValue(priorMoods);

        MutableStateFlow<Object> mutableStateFlow2 = mutablePlan;

        JSONObject planJson = readJsonObject(prefs, "plan");
        Sequence planKeys = SequencesKt.asSequence(planJson.keys());
        Map planEntries = new LinkedHashMap<>();
        for (Iterator iterator = ((Sequence) planKeys).iterator(); iterator.hasNext();) {
            Object key = iterator.next();
            // optString turns a non-string value into its text, so a stored 5 becomes "5".
            planEntries.put(key, planJson.optString((String) key));
        }
        mutableStateFlow2.setValue(planEntries);

        MutableStateFlow<Object> mutableStateFlow3 = mutableHelpers;
        Object result;
        try {
            String stored = KeystoreEncryptedSerializer.decryptString(prefs.getString("helpers", null));
            // If decryption gives null, for example when the key was never saved, an empty array
            // is parsed and no helpers are loaded.
            JSONArray helperArr = new JSONArray(stored == null ? "[]" : stored);
            IntRange indices = RangeUtils.until(0, helperArr.length());
            ArrayList helperObjects = new ArrayList<>();
            IntIterator indexIterator = indices.iterator();
            while (indexIterator.hasNext()) {
                // optJSONObject returns null for an entry that is not an object, and such entries
                // are skipped.
                JSONObject helperObj = helperArr.optJSONObject(indexIterator.nextInt());
                if (helperObj != null) {
                    helperObjects.add(helperObj);
                }
            }
            ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(helperObjects, 10));
            for (JSONObject helperObj : (ArrayList<JSONObject>) helperObjects) {
                // "n" and "t" are the same keys save writes for the name and the tasks.
                String name = helperObj.optString("n");
                JSONArray taskArr = helperObj.optJSONArray("t");
                Set tasks;
                if (taskArr != null) {
                    IntRange taskIndices = RangeUtils.until(0, taskArr.length());
                    ArrayList taskList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(taskIndices, 10));
                    IntIterator taskIterator = taskIndices.iterator();
                    while (taskIterator.hasNext()) {
                        taskList.add(taskArr.optString(taskIterator.nextInt()));
                    }
                    // Turning the tasks into a set drops repeated task strings.
                    tasks = ListUtils.toSet(taskList);
                } else {
                    // A helper stored without a "t" array still loads, with no tasks.
                    tasks = EmptySet.INSTANCE;
                }
                items.add(new HeaderModel(name, tasks));
            }
            // Drop helpers without a name.
            ArrayList namedItems = new ArrayList<>();
            // result points at the list before it is filled, so the filtered helpers become the
            // result.
            result = namedItems;
            for (Object item : items) {
                if (!StringUtils.isBlank(((HeaderModel) item).name)) {
                    namedItems.add(item);
                }
            }
        } catch (Throwable thr) {
            // Any decrypt or parse failure is boxed as a Failure so the next step can pick the
            // fallback.
            result = new Failure(thr);
        }
        // On failure the helpers become an empty list, so corrupt stored data leaves the list
        // empty instead of crashing the caller.
        mutableStateFlow3.setValue(ResultBoxes.exceptionOrNull(result) != null ? EmptyList.INSTANCE : result);
        // Set only after all three flows hold their loaded values.
        loaded = true;
    }

    /**
     * Used for both moods and plan: a missing key, failed decryption or bad JSON each return an
     * empty JSONObject, so callers never get an exception from here.
     */
    public static final JSONObject readJsonObject(SharedPreferences prefs, String key) {
        Object result;
        try {
            String string = KeystoreEncryptedSerializer.decryptString(prefs.getString(key, null));
            result = new JSONObject(string == null ? "{}" : string);
        } catch (Throwable thr) {
            result = new Failure(thr);
        }
        return (JSONObject) (ResultBoxes.exceptionOrNull(result) != null ? new JSONObject() : result);
    }

    /** Formats minutes since midnight as a 12-hour clock time. */
    public static final String formatMinutes(int mins) {
        // The hour wraps past midnight: 1500 gives 25 % 24 = 1, so the result is "1:00 am"; 780
        // gives hour 13, shown as "1:00 pm".
        int hour = mins / 60 % 24;
        int m = mins % 60;
        // A fixed locale keeps the digits and format the same on every device.
        Locale locale = Locale.US;
        // Hour 0 and hour 12 both give 0 here and are shown as 12, so 0 minutes gives "12:00 am".
        int hour12 = hour % 12;
        return String.format(locale, "%d:%02d %s",
                Arrays.copyOf(new Object[]{Integer.valueOf(hour12 == 0 ? 12 : hour12), Integer.valueOf(m),
                hour < 12 ? "am" : "pm"}, 3));
    }

    /**
     * Writes the current values of all three flows; the JSON keys and the preferences file match
     * what load reads.
     */
    public static void save(Context context) {
        try {
            JSONObject moodObj = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) mutableMoods.getValue()).entrySet()) {
                moodObj.put((String) entry.getKey(), ((Number) entry.getValue()).intValue());
            }
            JSONObject planObj = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) mutablePlan.getValue()).entrySet()) {
                planObj.put((String) entry.getKey(), (String) entry.getValue());
            }
            JSONArray helperArr = new JSONArray();
            for (HeaderModel p : (Iterable<HeaderModel>) mutableHelpers.getValue()) {
                // The task set is turned into a list for JSONArray, so the stored order follows
                // the set's iteration order.
                helperArr.put(new JSONObject().put("n", p.name).put("t", new JSONArray((Collection) ListUtils.toList((Iterable) p.tasks))));
            }
            SharedPreferences.Editor editor = ComposeHelpers.editSharedPreferences(0, context, "new_parent_care");
            KeystoreEncryptedSerializer codec = KeystoreEncryptedSerializer.ENCRYPTOR;
            // All three keys go through one editor; apply updates the in-memory preferences at
            // once and writes to disk in the background.
            editor.putString("moods", codec.encryptString(moodObj.toString())).putString("plan", codec.encryptString(planObj.toString()))
                    .putString("helpers", codec.encryptString(helperArr.toString())).apply();
        } catch (Throwable thr) {
            // Any failure, including a checked JSONException, is rethrown unchanged and not
            // wrapped.
            throw sneakyThrow(thr);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked at run time, so any Throwable passes through
        // as it is.
        throw (T) thrown;
    }
}
