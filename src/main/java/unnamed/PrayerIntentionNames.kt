// The prayer-list edit that AddPrayerIntentionAction hands to applyProgressReward (ChipToggle kind 1): the new entry joins the stored list.
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import com.alvalio.app.data.AppViewModel
import org.json.JSONArray
import org.json.JSONObject

/** The edit of kind 1 (ChipToggle): [entry] is added to the prayer list of the current mode (MetricsMapper.weekLogKey). */
@Suppress("UNUSED_PARAMETER")
fun ChipToggle(kind: Int, viewModel: AppViewModel, entry: DailyLog): (MutablePreferences) -> Any? = { prefs ->
    val key = MetricsMapper.weekLogKey(prefs)
    val entries = AppViewModel.parseWeekLogs(viewModel, prefs[key] ?: "[]") + entry
    prefs[key] = prayerListJson(entries)
}

/** The prayer list as stored: a JSON array of its entries under the field names AppViewModel.parseWeekLogs reads. */
fun prayerListJson(entries: List<DailyLog>): String = JSONArray(
    entries.map {
        JSONObject().put("id", it.id).put("title", it.title).put("description", it.description)
            .put("createdAt", it.createdAt).put("lastPrayedAt", it.lastPrayedAt).put("prayCount", it.prayCount)
            .put("color", it.color).put("priority", it.priority).put("dateCreated", it.dateCreated)
            .put("gardenBed", it.gardenBed).put("answeredAt", it.answeredAt).put("answerNote", it.answerNote)
    }
).toString()
