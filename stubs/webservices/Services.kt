// The stand-in server's services that answer from content or keep state (WebServices), by host and path.
package webservices

import java.io.File
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Installs, when register() is called, handlers on WebServices by host and path, each a lambda
 * from a request to a Reply, or to null when an under-prefix handler does not recognise the path.
 * Some handlers answer from placeholder files through WebServices.content, bytes and sha256,
 * rebuilding their answer on each request. The voice packs, library audio and sermons are built
 * from Silence frames. The rooms, circles, invites, families, duel seekers, usage reports and
 * sermons are kept in memory for the life of the process. Each of these maps is locked on itself
 * while a handler reads or changes it, and circles, families, duelSeekers and usageReports are
 * public, so other code can read what callers sent.
 */
object Services {
    private fun hex(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    fun register() {
        bible()
        voicePacks()
        library()
        safety()
        family()
        duels()
        usage()
        sermons()
        refusals()
    }

    /** The Bible downloads' index: each entry's sha256 and size are those of the file it names. */
    private fun bible() {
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

    /** A voice pack: files/packs.example/voice/<voice>/<version>.clips lists the texts it speaks, one a line. */
    private class Pack(val voice: String, val version: String, texts: List<String>) {
        val clip = Silence.mp3()
        /**
         * Every text gets the same silent clip, laid end to end, so text i starts at byte i times
         * the clip size; the clips JSON maps each text to that start, the clip size and the
         * 38-frame duration from Silence.millis.
         */
        val bytes = ByteArray(clip.size * texts.size).also { out -> texts.indices.forEach { clip.copyInto(out, it * clip.size) } }
        val clips = JSONObject().also { o ->
            texts.forEachIndexed { i, text -> o.put(text, JSONArray().put(i.toLong() * clip.size).put(clip.size.toLong()).put(Silence.millis(38))) }
        }
        val sha256 = hex(bytes)
        val file = "$version.${sha256.take(12)}.pack"
        val json = "$version.${sha256.take(12)}.json"
    }

    private fun packs(): List<Pack> =
        (File(WebServices.dir, "files/packs.example/voice").listFiles() ?: emptyArray()).filter { it.isDirectory }.sorted().flatMap { voice ->
            (voice.listFiles() ?: emptyArray()).filter { it.name.endsWith(".clips") }.sorted().map { f ->
                Pack(voice.name, f.name.removeSuffix(".clips"), f.readLines().filter { it.isNotBlank() })
            }
        }

    private fun voicePacks() {
        WebServices.on("packs.example", "/voice/index.json") { _ ->
            val voices = JSONObject()
            for (pack in packs()) {
                val packs = voices.optJSONObject(pack.voice) ?: JSONObject().put("packs", JSONObject()).also { voices.put(pack.voice, it) }
                packs.getJSONObject("packs").put(
                    pack.version,
                    JSONObject().put("file", pack.file).put("json", pack.json).put("bytes", pack.bytes.size).put("sha256", pack.sha256),
                )
            }
            Reply.json(JSONObject().put("voices", voices))
        }
        WebServices.under("packs.example", "/voice/") { request ->
            val (voice, name) = request.path.removePrefix("/voice/").split('/').takeIf { it.size == 2 } ?: return@under null
            val pack = packs().firstOrNull { it.voice == voice && (it.file == name || it.json == name) } ?: return@under null
            if (name == pack.file) Reply(200, "application/octet-stream", pack.bytes) else Reply.json(JSONObject().put("clips", pack.clips))
        }
    }

    /** The library catalog: files/catalog.example/app/library/index.json holds every item with its "type"; a request asks for one type. */
    private fun library() {
        WebServices.on("catalog.example", "/app/library/index.json") { request ->
            val all = JSONObject(WebServices.content("catalog.example/app/library/index.json")).getJSONArray("items")
            val items = JSONArray()
            for (i in 0 until all.length()) {
                val item = all.getJSONObject(i)
                if (item.optString("type") == request.query["type"]) items.put(item)
            }
            Reply.json(JSONObject().put("items", items))
        }
        // The library's audio: short silence for each item the catalog names.
        WebServices.under("media.example", "/library/") { request ->
            val all = JSONObject(WebServices.content("catalog.example/app/library/index.json")).getJSONArray("items")
            val named = (0 until all.length()).any { all.getJSONObject(it).optString("audio") == "https://media.example${request.path}" }
            if (named) Reply(200, "audio/mpeg", Silence.mp3()) else null
        }
    }

    /** Safety circles: each has an owner, members (by ID token) and the names they gave; invite codes lead to a circle. */
    class Circle(val id: String, val owner: String) {
        val members = LinkedHashMap<String, String>()
        val actions = ArrayList<JSONObject>()
    }

    val circles = LinkedHashMap<String, Circle>()
    private val invites = HashMap<String, String>()

    private fun safety() {
        WebServices.on("walkapp.example", "/walkapp/api/safety") { request ->
            val token = request.token ?: return@on Reply.json(JSONObject().put("error", "unauthorized"), 401)
            val body = request.json()
            synchronized(circles) {
                val mine = circles.values.firstOrNull { token in it.members }
                when (body.optString("action")) {
                    "create" -> {
                        val circle = mine ?: Circle(UUID.randomUUID().toString().take(12), token).also { circles[it.id] = it }
                        circle.members[token] = body.optString("name")
                        Reply.json(JSONObject().put("circleId", circle.id))
                    }
                    "join" -> {
                        val circle = invites[body.optString("code")]?.let { circles[it] }
                            ?: return@on Reply.json(JSONObject().put("error", "not_found"), 404)
                        circle.members[token] = body.optString("name")
                        Reply.json(JSONObject().put("circleId", circle.id))
                    }
                    else -> {
                        mine ?: return@on Reply.json(JSONObject().put("error", "no_circle"), 404)
                        when (body.optString("action")) {
                            "invite" -> {
                                val code = UUID.randomUUID().toString().filter { it.isLetterOrDigit() }.take(8).uppercase()
                                invites[code] = mine.id
                                Reply.json(JSONObject().put("code", code).put("expiresAt", System.currentTimeMillis() + 24 * 60 * 60_000L))
                            }
                            "leave" -> {
                                mine.members.remove(token)
                                if (mine.members.isEmpty()) circles.remove(mine.id)
                                Reply.json(JSONObject())
                            }
                            else -> {
                                if (body.has("name")) mine.members[token] = body.optString("name")
                                mine.actions.add(body.put("from", token).put("at", System.currentTimeMillis()))
                                Reply.json(JSONObject())
                            }
                        }
                    }
                }
            }
        }
    }

    /** The baby log's family sharing: each family's events (the sealed ops a phone posted), in order, by family ID. */
    val families = LinkedHashMap<String, MutableList<ByteArray>>()

    private fun family() {
        WebServices.under("exampleapp.example", "/exampleapp/api/family/") { request ->
            val id = request.path.removePrefix("/exampleapp/api/family/").substringBefore('/')
            synchronized(families) {
                if (request.method == "POST") {
                    families.getOrPut(id) { ArrayList() }.add(request.bytes)
                    return@under Reply.json(JSONObject().put("seq", families.getValue(id).size))
                }
                val events = families[id] ?: return@under Reply.json(JSONObject().put("error", "not_found"), 404)
                val since = request.query["since"]?.toIntOrNull() ?: 0
                val list = events.drop(since).mapIndexed { i, data -> JSONObject().put("seq", since + i + 1).put("data", Base64.getEncoder().encodeToString(data)) }
                // "more" is always false: every event after since goes out in one answer, numbered
                // from since plus one, so since=2 over five events gives seq 3, 4 and 5.
                Reply.json(JSONObject().put("events", WebServices.array(list)).put("more", false))
            }
        }
    }

    /** Duel seekers: when each caller (by ID token) last said it seeks a duel. */
    val duelSeekers = LinkedHashMap<String, Long>()

    private fun duels() {
        WebServices.on("api.trailmark.example", "/trailmark/api/duel/seeking") { request ->
            val token = request.token ?: return@on Reply.json(JSONObject().put("error", "unauthorized"), 401)
            synchronized(duelSeekers) { duelSeekers[token] = System.currentTimeMillis() }
            Reply.json(JSONObject())
        }
    }

    /** Usage reports by the reporter's ID token; a forget drops that reporter's reports. */
    val usageReports = LinkedHashMap<String, MutableList<JSONObject>>()

    private fun usage() {
        WebServices.on("usage.example", "/api/usage") { request ->
            val key = request.token ?: ""
            synchronized(usageReports) {
                if (request.method == "POST") {
                    usageReports.getOrPut(key) { ArrayList() }.add(request.json())
                    Reply.json(JSONObject().put("off", false))
                } else {
                    Reply.json(JSONObject().put("reports", WebServices.array(usageReports[key].orEmpty())))
                }
            }
        }
        WebServices.on("backend.example", "/app/api/usage/forget") { request ->
            val token = request.token ?: return@on Reply.json(JSONObject().put("error", "unauthorized"), 401)
            synchronized(usageReports) { usageReports.remove(token) }
            Reply.json(JSONObject())
        }
    }

    /** Sermon audio: files/sermons.example/sermons lists the sermons' audio files by name, one a line; each is short silence, encrypted with its own key (AES/CTR). */
    private class Sermon(val id: String) {
        /**
         * The key and IV are random and are made once per sermon id per process, so a restart
         * hands out new keys and new ciphertext for the same sermon.
         */
        val key = ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }
        val iv = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }
        val audio: ByteArray = javax.crypto.Cipher.getInstance("AES/CTR/NoPadding").run {
            init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.spec.SecretKeySpec(this@Sermon.key, "AES"), javax.crypto.spec.IvParameterSpec(this@Sermon.iv))
            doFinal(Silence.mp3())
        }
        val file = id
    }

    private val sermons = HashMap<String, Sermon>()

    private fun sermon(id: String): Sermon? = synchronized(sermons) {
        if (id !in WebServices.content("sermons.example/sermons").lines()) return null
        sermons.getOrPut(id) { Sermon(id) }
    }

    private fun sermons() {
        WebServices.under("sermons.example", "/app/api/content/sermon/") { request ->
            request.token ?: return@under Reply.json(JSONObject().put("error", "unauthorized"), 401)
            val sermon = sermon(request.path.substringAfterLast('/')) ?: return@under Reply.status(404)
            // No Spanish files: a Spanish request is answered with the file asked for.
            if (request.query["lang"] == "es") return@under Reply.json(JSONObject().put("file", sermon.id))
            Reply.json(
                JSONObject().put("file", sermon.file).put("url", "https://sermons.example/sermon-audio/${sermon.file}")
                    .put("key", Base64.getEncoder().encodeToString(sermon.key)).put("iv", Base64.getEncoder().encodeToString(sermon.iv)),
            )
        }
        WebServices.under("sermons.example", "/sermon-audio/") { request ->
            val name = request.path.substringAfterLast('/')
            synchronized(sermons) { sermons.values.firstOrNull { it.file == name } }?.let { Reply(200, "application/octet-stream", it.audio) }
        }
        // Session audio the app names by URL: short silence for each name that files/media.example/sermon-audio lists.
        WebServices.under("media.example", "/sermon-audio/") { request ->
            val name = request.path.substringAfterLast('/')
            if (name in WebServices.content("media.example/sermon-audio").lines()) Reply(200, "audio/mpeg", Silence.mp3()) else null
        }
    }

    /** Licence, redeem and trial calls always refuse. */
    private fun refusals() {
        // These handlers ignore the request entirely, body and token alike, and give the same
        // refusal every time.
        WebServices.on("api.walk-app.example", "/app/api/license/redeem") { _ -> Reply.json(JSONObject().put("applied", false).put("reason", "not_found"), 404) }
        WebServices.on("stridewell.example", "/.netlify/functions/validate-redeem-code") { _ -> Reply.json(JSONObject().put("valid", false).put("reason", "not_found"), 404) }
        WebServices.on("api.wayfarer.example", "/wayfarer/api/trial/start") { _ -> Reply.json(JSONObject().put("ok", false), 403) }
        WebServices.on("app.example", "/app/api/trial/start") { _ -> Reply.json(JSONObject().put("ok", false), 403) }
        // Billing sync, checkout and stakes answer unpaid: no purchase is verified and no checkout opens.
        WebServices.on("app.example", "/app/api/billing/sync") { _ -> Reply.json(JSONObject().put("verified", false)) }
        WebServices.on("service.example", "/app/api/stakes/start") { _ -> Reply.json(JSONObject(), 402) }
        WebServices.on("shop.example", "/app/api/checkout/code") { _ -> Reply.json(JSONObject(), 402) }
        WebServices.on("app.example", "/app/api/checkout/email") { _ -> Reply.json(JSONObject(), 402) }
        WebServices.on("walkwell.example", "/walkwell/api/checkout/link") { _ -> Reply.json(JSONObject(), 402) }
    }
}
