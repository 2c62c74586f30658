// The places service's answer for one lookup cell (PlaceCache.fetchPlaces) and its cached copy (loadCachedTraining).
package unnamed

import org.json.JSONObject

/** The places of one lookup cell: each with its id, kind, name and bounding box. */
class PlaceInfo2(@JvmField val cell: String, @JvmField val places: List<PlaceCandidate>)

/**
 * Reads a places answer: `{"cell": "<latCell>_<lonCell>", "places": [{"id", "k" (a LocationKind
 * name), "n", "lat1", "lat2", "lon1", "lon2"}]}`.
 */
object PlaceJson {
    /** A cell key (TextSanitizer.cellKey): the 0.02° cells of latitude and longitude. */
    val pattern = Regex("(-?\\d{1,4})_(-?\\d{1,4})")

    /** The places of [cell], or null when [text] is no answer for that cell; places with no id, an unknown kind or a box off the map are left out. */
    fun parse(text: String, cell: String): PlaceInfo2? {
        val json = runCatching { JSONObject(text) }.getOrNull() ?: return null
        if (json.optString("cell") != cell) return null
        val array = json.optJSONArray("places") ?: return null
        val places = ArrayList<PlaceCandidate>()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val id = obj.optString("id")
            val kind = LocationKind.findEntryByName(obj.optString("k")) ?: continue
            val lat1 = obj.optDouble("lat1")
            val lat2 = obj.optDouble("lat2")
            val lon1 = obj.optDouble("lon1")
            val lon2 = obj.optDouble("lon2")
            // NaN (a missing value) fails every comparison, so it is left out too.
            if (id.isEmpty() || !(lat1 >= -90.0 && lat1 <= lat2 && lat2 <= 90.0 && lon1 >= -180.0 && lon1 <= lon2 && lon2 <= 180.0)) continue
            places.add(PlaceCandidate(id, kind, TextSanitizer.sanitize(obj.optString("n", "")), lat1, lat2, lon1, lon2))
        }
        return PlaceInfo2(cell, places)
    }
}
