// The stand-in server's places service (WebServices): the places of a lookup cell, from the list in
// files/pilgrimapp.example/pilgrimapp/api/places.json (each with its id, kind "k", name "n" and
// bounding box lat1..lat2, lon1..lon2; the names are blank, since no file holds a place's name).
package webservices

import org.json.JSONArray
import org.json.JSONObject

object PlaceServices {
    private val cellKey = Regex("(-?\\d{1,4})_(-?\\d{1,4})")

    /** POST {"cell": "<latCell>_<lonCell>"} (0.02° cells) answers {"cell", "places"}: the places whose box meets the cell's. */
    fun register() {
        WebServices.on("pilgrimapp.example", "/pilgrimapp/api/places") { request ->
            if (request.method != "POST") return@on Reply.status(405)
            val cell = request.json().optString("cell")
            val (latCell, lonCell) = cellKey.matchEntire(cell)?.destructured?.let { (a, o) -> a.toInt() to o.toInt() }
                ?: return@on Reply.status(400)
            val south = latCell / 50.0
            val west = lonCell / 50.0
            val all = JSONArray(WebServices.content("pilgrimapp.example/pilgrimapp/api/places.json"))
            val places = (0 until all.length()).map { all.getJSONObject(it) }.filter {
                it.getDouble("lat1") < south + 0.02 && it.getDouble("lat2") >= south &&
                    it.getDouble("lon1") < west + 0.02 && it.getDouble("lon2") >= west
            }
            Reply.json(JSONObject().put("cell", cell).put("places", WebServices.array(places)))
        }
    }
}
