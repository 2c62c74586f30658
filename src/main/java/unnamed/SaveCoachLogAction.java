/*
 * DataStore edit step that records a finished form-coach set. It adds one to the set count and the
 * rep count to the total reps, appends a log entry with a random id, the current time and the pose
 * mode's name, writes the log back as JSON, adds resultCode reward points and returns resultCode.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.AppViewModel;
import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

public final class SaveCoachLogAction implements Function1 {
    /**
     * Rep count of this set, added to the running total and stored in the new log entry.
     */
    public final int reps;
    public final AppViewModel viewModel;
    public final PoseMode category;
    public final int weight;
    /**
     * Used both as the points added and as the value returned.
     */
    public final int resultCode;

    public SaveCoachLogAction(int reps, AppViewModel appViewModel, PoseMode poseMode, int weight, int resultCode) {
        this.reps = reps;
        this.viewModel = appViewModel;
        this.category = poseMode;
        this.weight = weight;
        this.resultCode = resultCode;
    }

    @Override
    public final Object invoke(Object mutablePreferences) {
        // Any throwable, including a checked one from the JSON calls, is rethrown unchanged.
        try {
            PrefKeys prefKeys = PrefKeys.INSTANCE;
            MutablePreferences mutablePreferences2 = (MutablePreferences) mutablePreferences;
            Preferences.Key<Integer> form_coach_sets = prefKeys.getFORM_COACH_SETS();
            Integer num = (Integer) mutablePreferences2.get(prefKeys.getFORM_COACH_SETS());
            // A missing count counts as 0: stored sets 3 become 4, and stored reps 20 with reps 10
            // become 30.
            int intValue = (num != null ? num.intValue() : 0) + 1;
            mutablePreferences2.set(form_coach_sets, Integer.valueOf(intValue));
            Preferences.Key<Integer> form_coach_reps = prefKeys.getFORM_COACH_REPS();
            Integer num2 = (Integer) mutablePreferences2.get(prefKeys.getFORM_COACH_REPS());
            int intValue2 = (num2 != null ? num2.intValue() : 0) + this.reps;
            mutablePreferences2.set(form_coach_reps, Integer.valueOf(intValue2));
            String str = (String) mutablePreferences2.get(prefKeys.getFORM_COACH_LOG());
            if (str == null) {
                // A missing log is parsed as an empty JSON array.
                str = "[]";
            }
            Collection savedEntries = (Collection) AppViewModel.parseFormCoachLog(this.viewModel, str);
            String str2 = UUID.randomUUID().toString();
            String name = this.category.name();
            // The id comes from a random UUID and the time from the wall clock at the moment of
            // the edit.
            CoachLogEntry entry = new CoachLogEntry(this.reps, this.weight, System.currentTimeMillis(), str2, name);
            ArrayList entries = ListUtils.appendItem(savedEntries, entry);
            Preferences.Key<String> form_coach_log = prefKeys.getFORM_COACH_LOG();
            JSONArray jsonArray = new JSONArray();
            // Only the entries returned by ListUtils.limitTo(60, entries) are written, and that
            // JSON string replaces the whole stored log.
            for (CoachLogEntry item : (List<CoachLogEntry>) ListUtils.limitTo(60, entries)) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("", item.reps);
                jSONObject.put("", item.weight);
                jSONObject.put("", item.timestamp);
                jSONObject.put("", item.id);
                jSONObject.put("", item.mode);
                jsonArray.put(jSONObject);
            }
            mutablePreferences2.set(form_coach_log, jsonArray.toString());
            int i = this.resultCode;
            // Points are added in the same edit as the counters and the log, so all of them change
            // together.
            StreakRewards.addRewardPoints(mutablePreferences2, i);
            return Integer.valueOf(i);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
