// The stateful and refusing services of the stand-in server (WebServices), by host and path.
package webservices

import org.json.JSONArray
import org.json.JSONObject

object Services {
    fun register() {
        // The Bible downloads' index: each entry's sha256 and size are those of the file it names.
        WebServices.on("downloads.example", "/bible/index.json") { _ ->
            val index = JSONObject(WebServices.content("downloads.example/bible/index.json"))
            for (key in listOf("extras", "translations")) {
                val entries = index.optJSONArray(key) ?: continue
                for (i in 0 until entries.length()) {
                    val entry = entries.getJSONObject(i)
                    val path = "/bible/" + entry.getString("file")
                    entry.put("sha256", WebServices.sha256("downloads.example", path))
                    entry.put("bytes", WebServices.bytes("downloads.example", path)!!.size)
                }
            }
            Reply.json(index)
        }
        // The live rooms endpoint: "start" opens a room for a group with the caller as host, "join"
        // enters an open one as a listener, "cancel" and "end" close it; other room actions succeed.
        // The room's media server is not stood in: the answer names the rooms host's live path.
        val rooms = HashMap<String, JSONObject>()
        WebServices.on("app.example", "/app/api/rooms") { request ->
            val body = request.json()
            val uid = request.token?.removePrefix("id-token-") ?: return@on Reply.status(401)
            val group = body.optString("group")
            val rid = body.optString("rid")
            fun room(role: String, room: JSONObject) = Reply.json(JSONObject(room.toString()).put("role", role))
            synchronized(rooms) {
                when (body.optString("op")) {
                    "start" -> room("host", JSONObject().put("rid", rid).put("url", "wss://walkroom.example/walkroom/live")
                        .put("token", "room-token-$rid-$uid").put("title", "Live room").put("hostUid", uid).also { rooms[group] = it })
                    "join" -> rooms[group]?.takeIf { it.optString("rid") == rid }?.let { room("listener", it) }
                        ?: Reply.json(JSONObject().put("error", "This room isn't open right now."), 404)
                    "cancel", "end" -> { rooms.remove(group); Reply.json(JSONObject()) }
                    else -> Reply.json(JSONObject())
                }
            }
        }
    }
}
