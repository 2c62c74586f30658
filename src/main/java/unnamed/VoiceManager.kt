/*
 * Selects a voice for the app language and Bible version, fetches its pack (an audio file plus a
 * JSON clip table) from a server index, and plays single clips. getOrDownloadPack tries the files
 * on disk first through findVoicePack and loadVoicePack. Otherwise it reads the index through
 * loadVoiceIndex and downloads with ensureVoicePack. Loaded packs are shared in loadedPacks under
 * the key "resolvedId/bibleVersion". A per-key Mutex lets only one load of a pack run at a time.
 * The playback functions look up that same key so they use the instance held in memory.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Manages voice selection, download, and preparation for TTS
object VoiceManager {

    // ── State ───────────────────────────────────────────────────────────

    @Volatile private var cachedVoiceMap: Map<String, Map<String, PackEntry>>? = null
    /**
     * Set only after a successful remote fetch of the index; with the six-hour window it decides
     * whether a non-forced loadVoiceIndex may skip the network.
     */
    @Volatile internal var cachedIndexTime = 0L
    /**
     * Time of the last failed remote index fetch; for 60 seconds after it, loadVoiceIndex does not
     * try the network again.
     */
    @Volatile private var lastIndexFailure = 0L

    /**
     * Keyed by resolved voice id and Bible version, e.g. "es_heart/" followed by the version;
     * filled only by getOrDownloadPack.
     */
    internal val loadedPacks = ConcurrentHashMap<String, AudioSource>()
    /**
     * One Mutex per pack key, created on first use and kept afterwards, so concurrent requests for
     * one pack load it one at a time.
     */
    private val loadMutexes = ConcurrentHashMap<String, Mutex>()
    /**
     * Holds a key only while getOrDownloadPack is inside its download or load block; the finally
     * there removes it even on failure.
     */
    internal val activeDownloads = ConcurrentHashMap.newKeySet<String>()

    /**
     * SupervisorJob keeps one failed child from cancelling the others; with no dispatcher given,
     * children run on Dispatchers.Default.
     */
    internal val scope = CoroutineScope(SupervisorJob())

    // ── Error/loading UI state ──────────────────────────────────────────

    private val _status = MutableStateFlow<String?>(null)
    val status: StateFlow<String?> = _status.asStateFlow()

    // ── Voice catalog ───────────────────────────────────────────────────

    val builtinVoices = listOf(
        VoiceOption("af_heart", "Grace", "Warm and gentle \u00b7 American", "female"),
        VoiceOption("am_michael", "Michael", "Calm and steady \u00b7 American", "male")
    )

    // Voices that can be looked up by id but are not offered as built-in
    private val fallbackVoices = listOf(
        VoiceOption("am_onyx", "Onyx", "Calm and steady \u00b7 American", "male")
    )

    // English Bible versions, which keep the English voices
    val bibleFilter = Regex("^b(kjv|asv|bbe|drc|wbt|ylt|rves)_")

    // ── Public API ──────────────────────────────────────────────────────

    fun resolveVoiceId(selectedId: String, bibleVersion: String): String {
        // Returns the id unchanged unless the language is Spanish, the voice is not am_onyx and
        // the version is not one of the English versions. Example: in Spanish, "af_heart" with
        // "bkjv_1" stays "af_heart", but with a version that the regex does not match it becomes
        // "es_heart".
        if (!LanguageManager.isSpanish() || selectedId == "am_onyx" || bibleFilter.containsMatchIn(bibleVersion)) return selectedId
        // Use the Spanish voice in place of the built-in English ones
        return if (builtinVoices.any { it.id == selectedId }) "es_heart" else selectedId
    }

    /** Maps a content id to the name of the voice pack that holds its clips. */
    fun packNameFor(id: String): String =
        if (!id.startsWith("breath_") && !id.startsWith("wbreath_")) {
            // Ids starting "breath_" or "wbreath_" share one pack, and freedom journeys share
            // another; any other id gets its own, e.g. "day3" gives "j_day3".
            if (Journeys.isFreedom(id)) "freedom" else "j_$id"
        } else {
            "breath"
        }

    /**
     * Until an index has been parsed, all built-ins are offered; afterwards only those listed in
     * it, which can be an empty list.
     */
    fun getAvailableVoices(): List<VoiceOption> {
        val map = cachedVoiceMap
        if (map != null) {
            return builtinVoices.filter { map.containsKey(it.id) }
        }
        return builtinVoices
    }

    /**
     * Built-ins are searched before fallbacks; "es_heart" is in neither list, so it gives null
     * here.
     */
    fun findVoiceById(id: String): VoiceOption? =
        builtinVoices.find { it.id == id } ?: fallbackVoices.find { it.id == id }

    /**
     * Checks memory, then disk for a pack with a matching clip table; it never touches the
     * network.
     */
    fun isVoiceAvailable(context: Context, voiceId: String, bibleVersion: String): Boolean {
        val resolved = resolveVoiceId(voiceId, bibleVersion)
        if (loadedPacks.containsKey("$resolved/$bibleVersion")) return true
        val dir = File(context.filesDir, "voice/${resolved}")
        return findVoicePack(dir, bibleVersion) != null
    }

    // ── Voice pack download and load ────────────────────────────────────

    suspend fun getOrDownloadPack(
        context: Context, voiceId: String, bibleVersion: String,
        isPrefetch: Boolean = false,
        onProgress: (Float) -> Unit = {}
    ): AudioSource? {
        // "device" and unknown ids return null without touching disk; "es_heart" is let through
        // although no catalog lists it.
        if (voiceId == "device") return null
        if (findVoiceById(voiceId) == null && voiceId != "es_heart") return null

        val resolvedId = resolveVoiceId(voiceId, bibleVersion)
        val voiceKey = "$resolvedId/$bibleVersion"

        // Fast path, already loaded
        if (!isPrefetch) {
            // A prefetch skips the memory cache so that it always reaches the index lookup and can
            // download.
            loadedPacks[voiceKey]?.let { return it }
        }

        val appCtx = context.applicationContext
        // ConcurrentMap.getOrPut never replaces a mutex that is already stored, so every caller
        // for one key locks the same Mutex.
        val mutex = loadMutexes.getOrPut(voiceKey) { Mutex() }

        mutex.withLock {
            return withContext(Dispatchers.IO) {
                // Creates the pack directory so that a later download has a target; it does
                // nothing if the directory exists.
                val voiceDir = File(appCtx.filesDir, "voice/${resolvedId}").apply { mkdirs() }

                // Check local files first
                val localPack = findVoicePack(voiceDir, bibleVersion)
                // A prefetch never loads a local pack here; it goes on to the index so that a
                // missing or outdated pack can be fetched.
                if (localPack != null && !isPrefetch) {
                    try {
                        return@withContext loadVoicePack(resolvedId, bibleVersion, localPack.first, localPack.second)
                            .also { loadedPacks[voiceKey] = it }
                    } catch (e: Exception) {
                        // An unreadable clip table is removed so that it is fetched again below.
                        localPack.second.delete()
                    }
                }

                // Look the pack up in the voice index
                val index = loadVoiceIndex(appCtx, forceRefresh = true)
                // A local pack reaches this point only when prefetching or when its clip table
                // failed to load. In that case, a missing index or entry returns null.
                val entry = index?.get(resolvedId)?.get(bibleVersion) ?: return@withContext null

                // Tells the caller that a download or load is starting.
                if (!isPrefetch) onProgress(0f)

                // Download pack + JSON if we need them
                try {
                    // A clip table that was deleted above now reports length 0, so a failed local
                    // load falls into the download branch. A prefetch with a valid local pack
                    // takes the else branch.
                    if (localPack == null || localPack.second.length() == 0L) {
                        activeDownloads.add(voiceKey)
                        // Download to temporary file and verify before moving
                        val downloadedPack = ensureVoicePack(voiceDir, resolvedId, bibleVersion, entry) { progress ->
                            if (!isPrefetch) onProgress(progress)
                        }

                        return@withContext downloadedPack.also { loadedPacks[voiceKey] = it }
                    } else {
                        return@withContext loadVoicePack(resolvedId, bibleVersion, localPack.first, localPack.second)
                            .also { loadedPacks[voiceKey] = it }
                    }
                } catch (e: Exception) {
                    // Any failure in download, checksum, rename or parsing ends as null, so the
                    // caller cannot tell the causes apart.
                    return@withContext null
                } finally {
                    activeDownloads.remove(voiceKey)
                }
            }
        }
    }

    /** Downloads a voice pack and its clip table if needed, then loads it. */
    internal fun ensureVoicePack(
        voiceDir: File, resolvedId: String, version: String,
        entry: PackEntry, onProgress: (Float) -> Unit
    ): AudioSource {
        // Both names come from the index and have already passed packFilePattern in
        // parseVoiceIndex.
        val packFile = File(voiceDir, entry.file)
        val jsonFile = File(voiceDir, entry.json)

        // Re-download when the local pack is missing or has the wrong size
        if (!packFile.exists() || packFile.length() != entry.bytes) {
            val packUrl = "https://packs.example/voice/$resolvedId/${entry.file}"
            // The download goes to a ".part" file, which findVoicePack ignores because it needs
            // the ".pack" suffix, so a partial download is never picked up.
            val tmp = File(packFile.parentFile, packFile.name + ".part")
            // Uses 15 s connect and 30 s read timeouts; the URL contains "/voice/", so a sign-in
            // token is attached when one is available.
            val conn = openVoiceConnection(15000, 30000, packUrl)
            try {
                if (conn.responseCode != 200) {
                    throw IllegalStateException("HTTP ${conn.responseCode}")
                }
                // The hash is updated as bytes stream in, so the file is never read a second time.
                val digest = MessageDigest.getInstance("SHA-256")
                conn.inputStream.use { input ->
                    tmp.outputStream().use { out ->
                        val buf = ByteArray(64 * 1024)
                        var total = 0L
                        var n: Int
                        while (input.read(buf).also { n = it } >= 0) {
                            out.write(buf, 0, n)
                            digest.update(buf, 0, n)
                            total += n
                            // Progress is the fraction of expected bytes, e.g. 32768 of 131072
                            // gives 0.25. It is capped at 1 if more arrives and skipped when the
                            // index gives no size (0).
                            if (entry.bytes > 0) onProgress((total.toFloat() / entry.bytes).coerceIn(0f, 1f))
                        }
                    }
                }
                // Lowercase hex of the 32-byte digest, 64 characters.
                val sha = digest.digest().joinToString("") { "%02x".format(it) }
                // A blank expected hash skips the check; otherwise the comparison ignores case.
                if (!entry.sha256.isBlank() && !sha.equals(entry.sha256, ignoreCase = true)) {
                    tmp.delete()
                    throw IllegalStateException("checksum mismatch")
                }
                // File.renameTo is not guaranteed to replace an existing file, so the old pack is
                // deleted first.
                if (packFile.exists()) packFile.delete()
                if (!tmp.renameTo(packFile)) throw IllegalStateException("rename")
            } finally {
                conn.disconnect()
                // Removes a leftover ".part" file whenever the pack did not end up in place.
                if (tmp.exists() && !packFile.exists()) tmp.delete()
            }
        }

        // The clip table is fetched on its own, only when it is missing or empty, so a kept pack
        // file is not downloaded again.
        if (!jsonFile.exists() || jsonFile.length() == 0L) {
            val jsonUrl = "https://packs.example/voice/$resolvedId/${entry.json}"
            val json = httpGetText(15000, 30000, jsonUrl)
            // Throws before anything is written if the text lacks a "clips" object.
            JSONObject(json).getJSONObject("clips") // validate parse
            val tmp = File(voiceDir, entry.json + ".part")
            tmp.writeText(json)
            if (jsonFile.exists()) jsonFile.delete()
            if (!tmp.renameTo(jsonFile)) throw IllegalStateException("rename")
        }

        // If the pack cannot be loaded, its clip table is deleted so that the next call downloads
        // it again; the pack file stays.
        try {
            return loadVoicePack(resolvedId, version, packFile, jsonFile)
        } catch (e: Throwable) {
            jsonFile.delete()
            throw e
        }
    }

    /** Reads the clip table of a pack. */
    internal fun loadVoicePack(voiceId: String, version: String, packFile: File, jsonFile: File): AudioSource {
        // Expects {"clips": {key: [long, long, int]}}; each array becomes a SourceRange in that
        // order, and a missing "clips" object or bad entry throws.
        val json = JSONObject(jsonFile.readText())
        val clips = json.getJSONObject("clips")
        val offsets = HashMap<String, SourceRange>(clips.length())
        for (key in clips.keys()) {
            val arr = clips.getJSONArray(key)
            offsets[key] = SourceRange(arr.getLong(0), arr.getLong(1), arr.getInt(2))
        }
        return AudioSource(voiceId, version, packFile, offsets)
    }

    // ── Persistent manifest fallback ────────────────────────────────────

    /** Finds a downloaded pack for [version] and its clip table in [voiceDir]. */
    internal fun findVoicePack(voiceDir: File, version: String): Pair<File, File>? {
        // Null when the directory does not exist or cannot be listed.
        val files = voiceDir.listFiles() ?: return null
        // The dot after the version keeps "bkjv" from matching files of "bkjv_1".
        val packs = files.filter { it.name.startsWith("$version.") && it.name.endsWith(".pack") }
        if (packs.isEmpty()) return null

        // Pick latest version based on filename sort
        for (pack in packs.sortedByDescending { it.name }) {
            val jsonFile = File(voiceDir, pack.name.removeSuffix(".pack") + ".json")
            if (jsonFile.exists()) {
                return Pair(pack, jsonFile)
            }
        }
        return null
    }

    // ── Network and index helpers ───────────────────────────────────────

    /** Fetches the voice index from the server, falling back to the copy saved on disk. */
    internal fun loadVoiceIndex(context: Context, forceRefresh: Boolean): Map<String, Map<String, PackEntry>>? {
        val now = System.currentTimeMillis()

        // 6*60*60*1000 = 21,600,000 ms, six hours since the last successful remote fetch.
        if (!forceRefresh && cachedVoiceMap != null && now - cachedIndexTime < 6 * 60 * 60 * 1000) {
            return cachedVoiceMap
        }

        val indexFile = File(context.filesDir, "voice/index.json")
        // 60000 ms after a failure, e.g. a failure at t gives no network attempts until t + 60 s.
        val remoteText = if (now - lastIndexFailure < 60000) {
            null
        } else {
            try {
                val text = httpGetText(8000, 15000, "https://packs.example/voice/index.json")
                // Parsed before saving so that text which cannot be parsed never replaces the copy
                // on disk.
                parseVoiceIndex(text)
                indexFile.parentFile?.mkdirs()
                val tmp = File(indexFile.parentFile, "index.json.part")
                tmp.writeText(text)
                // If the rename fails, the text is written straight to the index file.
                if (!tmp.renameTo(indexFile)) indexFile.writeText(text)
                text
            } catch (_: Throwable) {
                lastIndexFailure = now
                null
            }
        }

        // After a failed fetch, the map in memory is preferred over rereading the disk.
        if (remoteText == null && cachedVoiceMap != null) {
            return cachedVoiceMap
        }

        // Falls back to the saved copy; if it is missing or cannot be parsed, the result is null.
        val text = remoteText ?: try { indexFile.readText() } catch (_: Throwable) { return null }
        val parsed = try { parseVoiceIndex(text) } catch (_: Throwable) { return null }
        cachedVoiceMap = parsed
        // A map read from disk leaves the timestamp alone, so the next non-forced call still tries
        // the network.
        if (remoteText != null) cachedIndexTime = now
        return parsed
    }

    /**
     * Lowercase letters, digits or underscores, a dot, exactly 12 lowercase hex digits, then
     * ".pack" or ".json"; such a name contains no path separator.
     */
    private val packFilePattern = Regex("^[a-z0-9_]+\\.[0-9a-f]{12}\\.(pack|json)$")

    /**
     * Any status other than 200 throws; the whole body is read as UTF-8 text.
     */
    private fun httpGetText(connectTimeout: Int, readTimeout: Int, url: String): String  {
        val conn = openVoiceConnection(connectTimeout, readTimeout, url)
        return try {
            if (conn.responseCode != 200) throw IllegalStateException("HTTP ${conn.responseCode}")
            val text = conn.inputStream.bufferedReader().use { reader -> reader.readText() }
            text
        } finally {
            conn.disconnect()
        }
    }

    private fun parseVoiceIndex(text: String): Map<String, Map<String, PackEntry>> {
        // Without a "voices" object the map is empty, so getAvailableVoices returns no voices. A
        // voice whose packs all fail the pattern still gets an empty entry, and missing "bytes"
        // and "sha256" become 0 and "".
        val voicesObj = JSONObject(text).optJSONObject("voices") ?: return emptyMap()
        val map = HashMap<String, Map<String, PackEntry>>()
        for (voiceId in voicesObj.keys()) {
            val voiceObj = voicesObj.optJSONObject(voiceId) ?: continue
            val packsObj = voiceObj.optJSONObject("packs") ?: continue
            val packMap = HashMap<String, PackEntry>()
            for (version in packsObj.keys()) {
                val packObj = packsObj.optJSONObject(version) ?: continue
                val file = packObj.optString("file")
                val json = packObj.optString("json")
                if (packFilePattern.matches(file) && packFilePattern.matches(json)) {
                    packMap[version] = PackEntry(file, json, packObj.optLong("bytes"), packObj.optString("sha256"))
                }
            }
            map[voiceId] = packMap
        }
        return map
    }

    private fun openVoiceConnection(connectTimeout: Int, readTimeout: Int, url: String): HttpURLConnection {
        // Redirects are followed.
        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            this.connectTimeout = connectTimeout
            this.readTimeout = readTimeout
            instanceFollowRedirects = true
            setRequestProperty("User-Agent", "Reader-Android")
        }
        // Only pack and clip table URLs get a token, and the index never does. Tasks.await blocks
        // this thread for up to 10 s and throws on the main thread. Any failure leaves the request
        // without Authorization.
        if (url.contains("/voice/") && !url.endsWith("index.json")) {
            val token = try {
                val user = FirebaseAuth.getInstance().currentUser
                if (user != null) Tasks.await(user.getIdToken(false), 10, TimeUnit.SECONDS)?.token else null
            } catch (e: Exception) { null }

            if (token != null) {
                conn.setRequestProperty("Authorization", "Bearer $token")
            }
        }

        return conn
    }

    // ── Voice preview playback ──────────────────────────────────────────

    /** Plays one clip of a pack on the main thread. */
    suspend fun playVoiceClip(
        clip: AudioSource?, rawKey: String, speedMultiplier: Float = 1f,
        streamType: Int = 1, baseVolume: Float = 1f
    ): Boolean {
        if (clip == null) return false
        // Prefers the instance stored under the same key, so a reloaded pack is used; a missing
        // clip returns false.
        val activeClip = loadedPacks["${clip.voiceId}/${clip.version}"] ?: clip
        val range = activeClip.findClip(rawKey) ?: return false

        // Playback starts on the main thread and the coroutine suspends until play calls its
        // completion callback; if that never happens it waits until cancelled.
        return withContext(Dispatchers.Main) {
            val completion = CompletableDeferred<Unit>()
            activeClip.play(range, speedMultiplier, streamType, baseVolume) { completion.complete(Unit) }
            completion.await()
            true
        }
    }

    // ── One-shot playback with transient audio focus (preview, etc.) ────

    /**
     * Requests transient audio focus (ducking anything currently playing),
     * plays the clip [rawKey] of [clip], then abandons focus when finished.
     * Returns false if there is no such clip.
     */
    suspend fun playWithAudioFocus(
        context: Context, clip: AudioSource?, rawKey: String
    ): Boolean {
        if (clip == null) return false
        val activeClip = loadedPacks["${clip.voiceId}/${clip.version}"] ?: clip
        // The clip is checked before focus is requested, so no focus is taken for a clip that does
        // not exist.
        activeClip.findClip(rawKey) ?: return false
        val am = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ?: return playVoiceClip(activeClip, rawKey)

        // API 26 and later use AudioFocusRequest; older versions use the stream-based call.
        val focusRequest = if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build())
                .build()
        } else null

        if (Build.VERSION.SDK_INT >= 26 && focusRequest != null) {
            // The grant result is not checked, so playback starts either way.
            am.requestAudioFocus(focusRequest)
        } else {
            @Suppress("DEPRECATION")
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
        }

        // The finally abandons focus even if playback throws or the coroutine is cancelled.
        return try {
            playVoiceClip(activeClip, rawKey)
        } finally {
            if (Build.VERSION.SDK_INT >= 26 && focusRequest != null) {
                am.abandonAudioFocusRequest(focusRequest)
            } else {
                // The null listener matches the one passed to the deprecated request call.
                @Suppress("DEPRECATION")
                am.abandonAudioFocus(null)
            }
        }
    }
}
