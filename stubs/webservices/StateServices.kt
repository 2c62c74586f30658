// The stand-in server's services that keep what their callers send (WebServices): church shifts,
// upgrade and leave, the backup upload, and the AI chat, which answers plainly from the request.
package webservices

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import org.json.JSONObject

object StateServices {
    fun register() {
        church()
        backup()
        chat()
    }

    /** The caller's uid, read off the sign-in stand-in's unsigned ID token; null without one. */
    private fun uid(request: Request): String? = request.token?.removePrefix("id-token-")?.takeIf { it.isNotEmpty() }

    private fun unauthorized() = Reply.json(JSONObject().put("error", "unauthorized"), 401)

    /** Church shifts by the caller's uid: the church named, the picker asked for and the count of shifts. */
    val churchShifts = LinkedHashMap<String, JSONObject>()

    /** Seat upgrades asked for, by church: unpaid, so none is applied. */
    val churchUpgrades = LinkedHashMap<String, Int>()

    private fun church() {
        WebServices.on("stridewell.example", "/.netlify/functions/fetch-church-shifts") { request ->
            val uid = uid(request) ?: return@on unauthorized()
            val body = request.json()
            synchronized(churchShifts) {
                val shifts = churchShifts.getOrPut(uid) { JSONObject().put("count", 0) }
                shifts.put("church", body.optString("church"))
                if (body.has("createPicker")) shifts.put("createPicker", body.optBoolean("createPicker"))
                if (body.has("count")) shifts.put("count", body.optInt("count"))
                Reply.json(JSONObject(shifts.toString()))
            }
        }
        // An upgrade is a purchase: it is kept as asked for and answered unpaid.
        WebServices.on("app.example", "/app/api/church/upgrade") { request ->
            uid(request) ?: return@on unauthorized()
            val body = request.json()
            synchronized(churchUpgrades) { churchUpgrades[body.optString("churchId")] = body.optInt("seats") }
            Reply.json(JSONObject(), 402)
        }
        // Leaving takes the caller off the church's members in the shared store; its owner stays.
        WebServices.on("api.example", "/app/api/church/leave") { request ->
            val uid = uid(request) ?: return@on unauthorized()
            val ref = FirebaseFirestore.getInstance().collection("churches").document(request.json().optString("churchId").ifEmpty { "-" })
            val church = com.google.android.gms.tasks.Tasks.await(ref.get())
            val members = (church.get("memberUids") as? List<*>).orEmpty()
            when {
                !church.exists() || uid !in members -> Reply.json(JSONObject().put("error", "not_found"), 404)
                church.getString("ownerUid") == uid -> Reply.json(JSONObject().put("error", "owner"), 403)
                else -> {
                    com.google.android.gms.tasks.Tasks.await(ref.collection("members").document(uid).delete())
                    com.google.android.gms.tasks.Tasks.await(ref.update("memberUids", FieldValue.arrayRemove(uid)))
                    Reply.json(JSONObject().put("ok", true))
                }
            }
        }
    }

    /** Backups by id: the sealed bytes a signed-in caller put there, until it deletes them. */
    val backups = LinkedHashMap<String, ByteArray>()

    private fun backup() {
        WebServices.under("exampleapp.example", "/exampleapp/api/backup/") { request ->
            uid(request) ?: return@under unauthorized()
            val id = request.path.removePrefix("/exampleapp/api/backup/")
            if (id.isEmpty() || '/' in id) return@under null
            synchronized(backups) {
                when (request.method) {
                    "PUT", "POST" -> { backups[id] = request.body.toByteArray(); Reply.json(JSONObject().put("ok", true)) }
                    "GET" -> backups[id]?.let { Reply(200, "application/octet-stream", it) } ?: Reply.json(JSONObject().put("error", "not_found"), 404)
                    "DELETE" -> if (backups.remove(id) != null) Reply.json(JSONObject().put("ok", true)) else Reply.json(JSONObject().put("error", "not_found"), 404)
                    else -> Reply.status(405)
                }
            }
        }
    }

    /** The AI chat: its reply says back what the last user message asked, and nothing more. */
    private fun chat() {
        WebServices.on("chat.example", "/app/api/ai/chat") { request ->
            uid(request) ?: return@on unauthorized()
            val messages = request.json().optJSONArray("messages") ?: return@on Reply.json(JSONObject().put("error", "no messages"), 400)
            val last = (messages.length() - 1 downTo 0).map { messages.getJSONObject(it) }.firstOrNull { it.optString("role") == "user" }
                ?: return@on Reply.json(JSONObject().put("error", "no messages"), 400)
            Reply.json(JSONObject().put("reply", "You wrote: \"" + last.optString("content").trim() + "\""))
        }
    }
}
