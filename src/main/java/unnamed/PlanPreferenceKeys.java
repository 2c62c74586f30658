/*
 * Removes plan and subscription entries from a DataStore Preferences snapshot. stripPlanKeys
 * collects every key whose name is in premiumKeys and returns a mutable copy without them.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class PlanPreferenceKeys {
    /**
     * Keys are matched by name only, so a key of any value type with one of these names is
     * stripped.
     */
    public static final Set premiumKeys = SetFactory.<String>of(new String[]{
            "is_premium",
            "subscription_plan",
            "subscription_tier",
            "admin_granted_premium",
            "plan_ends_faith",
            "plan_ends_fitness",
            "plan_ends_cycle",
            "plan_ends_wellness",
            "trial_used_at",
            "free_ai_queries",
            "plan_clock_ms",
            "plan_clock_elapsed",
            "plan_clock_boot",
            "plan_clock_sync",
            "legacy_trackers",
            "trial_auto_done"
    });

    public static final Preferences stripPlanKeys(Preferences source) {
        Map preferenceMap = source.asMap();
        Set preferenceKeys = preferenceMap.keySet();

        Iterable keys = (Iterable) preferenceKeys;
        final ArrayList planKeys = new ArrayList();

        // Keys are gathered first and removed from a separate mutable copy, so the map being
        // iterated is never changed.
        for (Object key : keys) {
            Preferences.Key prefKey = (Preferences.Key) key;
            String name = prefKey.getName();
            boolean isPlanKey = premiumKeys.contains(name);
            if (isPlanKey) {
                planKeys.add(key);
            }
        }

        // With nothing to strip, the same source object is returned and no copy is made.
        boolean isEmpty = planKeys.isEmpty();
        if (isEmpty) {
            return source;
        } else {
            MutablePreferences result = source.toMutablePreferences();
            Iterator iterator = planKeys.iterator();

            while (iterator.hasNext()) {
                Object next = iterator.next();
                Preferences.Key key = (Preferences.Key) next;
                result.remove(key);
            }
            return result;
        }
    }
}
