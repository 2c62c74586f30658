/*
 * Static catalog of symptom labels for eight health conditions, built once when the class loads
 * and served as a Map keyed by HealthCondition. symptomsFor does not use that map. It filters
 * every HealthCondition constant by gender and keeps the enum's declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

// Symptom options per condition, and the conditions offered for a given gender.
public abstract class SymptomCatalog {

    /**
     * Typed as Object and cast back in symptomsByType. It holds the map that MapFactory.mapOf
     * builds from the eight pairs.
     */
    public static final Object SYMPTOMS_BY_TYPE;

    static {
        // One pair per condition in a fixed eight-slot array. PMDD, FIBROIDS and THYROID get four
        // labels each; IRREGULAR, ANEMIA, MIGRAINE and DIABETES get three; HIGH_BP gets two.
        Pair[] pairs = new Pair[8];
        HealthCondition pmdd = HealthCondition.PMDD;
        List pmddSymptoms = ListFactory.listOf(new String[]{"\ud83d\ude1e Hopeless or very low", "\ud83d\ude24 Very irritable",
                "\ud83d\ude30 On edge", "\ud83d\udca4 Can't focus"});
        pairs[0] = new Pair(pmdd, pmddSymptoms);
        HealthCondition fibroids = HealthCondition.FIBROIDS;
        List fibroidSymptoms = ListFactory.listOf(new String[]{"\ud83e\ude78 Very heavy bleeding", "\u23f3 Period over 7 days",
                "\ud83e\udec3 Belly pressure", "\ud83d\udebb Peeing often"});
        pairs[1] = new Pair(fibroids, fibroidSymptoms);
        HealthCondition irregular = HealthCondition.IRREGULAR;
        List irregularSymptoms = ListFactory.listOf(new String[]{"\u2753 Late period", "\ud83e\ude78 Spotting between periods",
                "\u23e9 Short cycle"});
        pairs[2] = new Pair(irregular, irregularSymptoms);
        HealthCondition thyroid = HealthCondition.THYROID;
        List thyroidSymptoms = ListFactory.listOf(new String[]{"\ud83e\udd76 Always cold", "\ud83e\udd75 Too warm", "\ud83d\udc22 Sluggish",
                "\ud83d\udc93 Racing heart"});
        pairs[3] = new Pair(thyroid, thyroidSymptoms);
        HealthCondition anemia = HealthCondition.ANEMIA;
        List anemiaSymptoms = ListFactory.listOf(new String[]{"\ud83d\ude35 Dizzy standing up", "\ud83e\udec1 Short of breath",
                "\ud83e\udd71 Worn out"});
        pairs[4] = new Pair(anemia, anemiaSymptoms);
        HealthCondition migraine = HealthCondition.MIGRAINE;
        List migraineSymptoms = ListFactory.listOf(new String[]{"\u26a1 Migraine", "\ud83c\udf08 Aura", "\ud83d\udd06 Light hurts"});
        pairs[5] = new Pair(migraine, migraineSymptoms);
        HealthCondition diabetes = HealthCondition.DIABETES;
        List diabetesSymptoms = ListFactory.listOf(new String[]{"\ud83d\udcc9 Low sugar", "\ud83d\udcc8 High sugar", "\ud83e\udd64 Very thirsty"});
        pairs[6] = new Pair(diabetes, diabetesSymptoms);
        HealthCondition highBp = HealthCondition.HIGH_BP;
        List highBpSymptoms = ListFactory.listOf(new String[]{"\ud83e\udd15 Pounding headache", "\ud83d\ude35 Lightheaded"});
        pairs[7] = new Pair(highBp, highBpSymptoms);
        SYMPTOMS_BY_TYPE = MapFactory.mapOf(pairs);
    }

    /**
     * Returns the shared static map itself on every call.
     */
    public static Map symptomsByType() {
        return (Map) SYMPTOMS_BY_TYPE;
    }

    // Conditions flagged isCommon are left out for male users.
    public static ArrayList symptomsFor(Gender gender) {
        // Any gender other than MALE, including null, keeps every condition. For MALE, only
        // conditions with isCommon false stay in the list.
        HealthCondition[] conditions = HealthCondition.values();
        ArrayList list = new ArrayList<>();
        for (HealthCondition condition : conditions) {
            if (!condition.isCommon || gender != Gender.MALE) {
                list.add(condition);
            }
        }
        return list;
    }
}
