package unnamed

// The stored walks: their JSON list under WALK_RECORDS, the checks and line format of their files
// in filesDir/walks, and the preference edits made when a walk is saved.

import androidx.datastore.preferences.core.MutablePreferences
import com.alvalio.app.data.PrefKeys
import org.json.JSONArray
import org.json.JSONObject

/** The walks list as JSON text; an entry that cannot be read is skipped. */
object WalkRecordsJson {
    @JvmStatic
    fun read(raw: String): List<WalkRecord> {
        val array = runCatching { JSONArray(raw) }.getOrNull() ?: return emptyList()
        val out = ArrayList<WalkRecord>()
        for (i in 0 until array.length()) {
            val o = array.optJSONObject(i) ?: continue
            val record = runCatching {
                val bands = o.optJSONArray("bands") ?: JSONArray()
                WalkRecord(
                    o.getString("id"), o.getLong("start"), o.getLong("end"),
                    WalkEnvironment.values().firstOrNull { it.name == o.optString("venue") } ?: WalkEnvironment.OUTDOOR,
                    o.optString("plan"), o.optInt("active"), o.optInt("still"), o.optInt("dist"), o.optInt("steps"),
                    (0 until bands.length()).map { bands.optInt(it) }, o.optDouble("kmh", 0.0),
                    if (o.has("adh")) o.optInt("adh") else null,
                    if (o.has("warm")) o.optBoolean("warm") else null,
                    if (o.has("cool")) o.optBoolean("cool") else null,
                    o.optInt("kcal"), o.optBoolean("route"), if (o.has("ai")) o.optString("ai") else null,
                    o.optInt("run"), o.optInt("vehicle"), o.optBoolean("auto"), o.optInt("prayers"), o.optInt("stepMm"),
                )
            }.getOrNull()
            if (record != null) out.add(record)
        }
        return out
    }

    @JvmStatic
    fun write(records: List<WalkRecord>): String {
        val array = JSONArray()
        for (w in records) {
            array.put(
                JSONObject().put("id", w.id).put("start", w.startMs).put("end", w.endMs).put("venue", w.venue.name)
                    .put("plan", w.planId).put("active", w.activeSec).put("still", w.stillSec).put("dist", w.distanceM)
                    .put("steps", w.steps).put("bands", JSONArray(w.bandSec)).put("kmh", w.avgKmh)
                    .put("adh", w.adherence as Any?).put("warm", w.warmUpDone as Any?).put("cool", w.coolDownDone as Any?).put("kcal", w.kcal)
                    .put("route", w.hasRoute).put("ai", w.aiCheck).put("run", w.runSec).put("vehicle", w.vehicleSec)
                    .put("auto", w.auto).put("prayers", w.prayers).put("stepMm", w.stepMm)
            )
        }
        return array.toString()
    }
}

/** Walk ids become file names; only the ids the walk_summary route accepts are used. */
object FileNames {
    private val walkId = Regex("^[a-z0-9_]{1,40}$")

    fun isValid(id: String): Boolean = walkId.matches(id)

    fun isValidWalkId(id: String): Boolean = isValid(id)
}

/** A route point as one line of a walk's .rt file: lat,lon,zone,segment. */
@Suppress("UNUSED_PARAMETER")
fun RouteLineFormat(kind: Int): (RoutePoint) -> CharSequence = { p -> "${p.lat},${p.lon},${p.zone},${p.segment}" }

/**
 * Puts [walk] into the stored walks (replacing one with the same id), newest first, and keeps the
 * latest [MAX_WALKS]; the ids of the walks dropped go to [orphans], so their files can be removed.
 */
class WalkPrefsUpdate(private val walk: WalkRecord, private val orphans: MutableList<String>) {
    fun invoke(prefs: MutablePreferences) {
        val records = WalkRecordsJson.read(prefs[PrefKeys.WALK_RECORDS] ?: "[]")
        val all = (records.filter { it.id != walk.id } + walk).sortedByDescending { it.startMs }
        all.drop(MAX_WALKS).forEach { orphans.add(it.id) }
        prefs[PrefKeys.WALK_RECORDS] = WalkRecordsJson.write(all.take(MAX_WALKS))
    }

    companion object {
        const val MAX_WALKS = 200
    }
}

/** Counts a saved prayer walk and the places prayed for on it. */
fun PendingRoutesEdit(places: List<PrayedPlace>): suspend (MutablePreferences) -> Unit = { prefs ->
    prefs[PrefKeys.PRAYER_WALKS] = (prefs[PrefKeys.PRAYER_WALKS] ?: 0) + 1
    prefs[PrefKeys.PRAYER_PLACES] = (prefs[PrefKeys.PRAYER_PLACES] ?: 0) + places.size
}
