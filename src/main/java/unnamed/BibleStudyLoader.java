/*
 * Loads the bundled bible_studies.json asset into a process-wide list of study entries, each
 * wrapping a Session built from one JSON object. loadStudies returns at once when the list is
 * already non-empty. Otherwise it reads the whole asset as UTF-8, parses it with parseStudies and
 * publishes the result through a volatile field. Any read or parse error publishes an empty list,
 * so a later call tries again. Only ids in freeStudyIds produce non-premium sessions.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.Result.Failure;

public abstract class BibleStudyLoader {
    /**
     * parseStudies marks every study whose id is absent from this set as premium.
     */
    public static final Set freeStudyIds = SetFactory.setOf(new String[]{"study_baptism", "study_plan_of_salvation"});
    public static final List topicTitles = ListUtils.listOf(new String[]{"Knowing God", "Salvation and new life", "Growing as a believer", "Heart and character", "Hard seasons", "Relationships", "Life and purpose", "The church and the future", "Great Bible people"});
    /**
     * volatile, so a list replaced by loadStudies becomes visible to readers on other threads.
     */
    public static volatile List<HabitListEntry> studies = EmptyList.INSTANCE;

    // Loads the studies from the bundled asset once; any failure leaves the list empty.
    public static void loadStudies(Context context) {
        if (!((Collection) studies).isEmpty()) {
            return;
        }
        Object result;
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("bible_studies.json"), Charsets.UTF_8), 8192);
            String text;
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                // closeFinally closes the reader while keeping the read failure as the exception
                // that propagates.
                CloseableKt.closeFinally(bufferedReader, th);
                throw th;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            result = parseStudies(text);
        } catch (Throwable th2) {
            result = new Failure(th2);
        }
        // Any Failure becomes the empty list; an asset with an empty studies array also leaves the
        // list empty, so loading repeats on the next call.
        studies = (List) (result instanceof Failure ? EmptyList.INSTANCE : result);
    }

    /**
     * Needs a top-level "studies" array; id, title and script are required and make getString
     * throw JSONException when absent. subtitle and group default to an empty string, and minutes
     * defaults to 6.
     */
    public static ArrayList parseStudies(String balık) throws JSONException {
        JSONArray babke = new JSONObject(balık).getJSONArray("studies");
        IntProgression morkVakit = MathUtils.rangeUntil(0, babke.length());
        // The capacity comes from the size of the range, falling back to 10.
        ArrayList dizin = new ArrayList(ListUtils.sizeOrDefault(morkVakit, 10));
        IntIterator it = morkVakit.iterator();
        while (it.hasNext()) {
            JSONObject obj = babke.getJSONObject(it.nextInt());
            String string = obj.getString("id");
            String baslik = obj.getString("title");
            String altBaslik = obj.optString("subtitle");
            Goal challenge = Goal.STRENGTH;
            String sablon = obj.getString("script");
            Narrator narrator = Narrator.DEFAULT;
            SceneTheme scene = SceneTheme.DAWN;
            boolean premium = !freeStudyIds.contains(string);
            // Every study shares the same goal, narrator, scene and "af_heart" voice; only id,
            // title, subtitle, script and the premium flag vary.
            Session steps = new Session(string, baslik, altBaslik, challenge, sablon, narrator, scene, (BreathPattern) null, premium, "af_heart", (String) null, (ArrayList) null, 3200);
            dizin.add(new HabitListEntry(steps, obj.optString("group"), obj.optInt("minutes", 6)));
        }
        return dizin;
    }
}
