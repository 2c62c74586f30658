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
    }
}
