/*
 * Serves per-category media catalogs from memory, the network or disk. loadLibrary returns an
 * in-memory list younger than the TTL; otherwise it takes that category's mutex, fetches the index
 * over HTTP, and caches the result in memory with a timestamp. It then writes the result to disk
 * and publishes it on libraryFlow. If the fetch fails, it falls back to the in-memory list, then
 * to the disk copy. parseIndex keeps only entries in the user's language, and saveIndexToDisk
 * writes items in the same JSON form so loadCachedIndex can parse them again.
 */
package unnamed

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Remote read-only media catalogs (music, hymn, sermon, kids_story, voice). */
object LibraryRepository {
    /**
     * The only categories loadLibrary accepts, so these are also the only values that reach the
     * request URL.
     */
    private val categories = listOf("music", "hymn", "sermon", "kids_story", "voice")
    private val libraryCache = ConcurrentHashMap<String, List<LibraryItem>>()
    /**
     * Set only after a successful network load, so a disk fallback never makes a category count as
     * fresh.
     */
    private val cacheTimestamps = ConcurrentHashMap<String, Long>()
    /**
     * Created lazily, one per category.
     */
    private val loadMutexes = ConcurrentHashMap<String, Mutex>()

    private const val CACHE_TTL_MS = 10 * 60 * 1000L // 10 minutes

    /**
     * Entries are added or replaced per category and never removed.
     */
    private val mutableLibraryFlow = MutableStateFlow<Map<String, List<LibraryItem>>>(emptyMap())
    val libraryFlow: StateFlow<Map<String, List<LibraryItem>>> = mutableLibraryFlow.asStateFlow()

    suspend fun loadLibrary(context: Context, category: String, forceRefresh: Boolean): List<LibraryItem> {
        // An unknown category returns empty without touching the caches, the disk or the network.
        if (category !in categories) return emptyList()
        val appContext = context.applicationContext
        // Lock-free fast path: forceRefresh skips it, and a category with no timestamp counts as
        // stale.
        if (!forceRefresh && isCacheFresh(category) && libraryCache[category] != null) {
            return libraryCache[category]!!
        }

        // Loads of different categories run in parallel, while concurrent loads of the same
        // category wait here.
        val mutex = loadMutexes.getOrPut(category) { Mutex() }
        return mutex.withLock {
            // Re-check cache after acquiring lock (another coroutine may have loaded it)
            if (!forceRefresh && isCacheFresh(category) && libraryCache[category] != null) {
                return libraryCache[category]!!
            }
            val networkItems = withContext(Dispatchers.IO) {
                // Any exception (a timeout, a non-200 response, bad JSON) becomes null and selects
                // the fallback path below.
                runCatching { fetchIndexFromNetwork(category) }.getOrNull()
            }
            if (networkItems != null) {
                libraryCache[category] = networkItems
                cacheTimestamps[category] = System.currentTimeMillis()
                withContext(Dispatchers.IO) { saveIndexToDisk(appContext, category, networkItems) }
                // A new map is built with this category added or replaced, so collectors see a new
                // value and other categories are kept.
                mutableLibraryFlow.value = mutableLibraryFlow.value + (category to networkItems)
                if (category == "sermon") AliasRegistry.register(appContext, networkItems)
                if (category == "voice") VoiceFileCache.loadVoiceFiles(appContext, networkItems)
                return networkItems
            }
            // Network failed — return stale cache if available
            libraryCache[category]?.let { return it }
            // Reached only when memory holds nothing for the category, for example on the first
            // load after a process start.
            val cachedIndex = withContext(Dispatchers.IO) { loadCachedIndex(appContext, category) }
            // An empty disk result is not stored. No timestamp is set, so the next call tries the
            // network again.
            if (cachedIndex.isNotEmpty()) {
                libraryCache[category] = cachedIndex
                mutableLibraryFlow.value = mutableLibraryFlow.value + (category to cachedIndex)
            }
            // The registries are called even when the disk index is empty.
            if (category == "sermon") AliasRegistry.register(appContext, cachedIndex)
            if (category == "voice") VoiceFileCache.loadVoiceFiles(appContext, cachedIndex)
            return cachedIndex
        }
    }

    private fun isCacheFresh(category: String): Boolean {
        val ts = cacheTimestamps[category] ?: 0L
        // Loaded at 12:00:00, a call at 12:09 gives 540000 < 600000 and counts as fresh, while a
        // call at 12:10:00 gives 600000 and counts as stale.
        return System.currentTimeMillis() - ts < CACHE_TTL_MS
    }

    /**
     * Get the local file for a library item if it's downloaded, or null.
     */
    fun getLocalAudioFile(item: LibraryItem, context: Context): File? {
        // Creates the category directory as a side effect of a lookup.
        val dir = File(context.filesDir, "library/${item.category}")
        dir.mkdirs()
        // "a/song.MP3?x=1" becomes "song.MP3", then "mp3"; "track.flac" or a path with no dot
        // falls back to "m4a".
        val ext = item.audioPath.substringBefore('?', item.audioPath)
            .substringAfterLast('.', "")
            .lowercase(Locale.ROOT)
            .takeIf { it in setOf("m4a", "mp3", "ogg", "wav") } ?: "m4a"
        val file = File(dir, "${item.id}.$ext")
        // A zero-length file counts as not downloaded.
        return if (!file.exists() || file.length() <= 0L) null else file
    }

    /**
     * Fetch the catalog index for a category from the server.
     */
    private fun fetchIndexFromNetwork(type: String): List<LibraryItem> {
        // The category is put into the query unencoded; the whitelist limits it to five plain
        // words.
        val url = URL("https://catalog.example/app/library/index.json?type=$type")
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = 10_000
        conn.readTimeout = 15_000
        conn.requestMethod = "GET"
        // Attach the signed-in user's ID token when one can be fetched; otherwise the call goes out unauthenticated.
        val bearer = runCatching {
            FirebaseAuth.getInstance().currentUser
                ?.getIdToken(false)
                ?.let { Tasks.await(it, 10, TimeUnit.SECONDS) }
                ?.token
        }.getOrNull()
        if (bearer != null) {
            conn.setRequestProperty("Authorization", "Bearer $bearer")
        }
        try {
            // A non-200 response throws, and loadLibrary catches it; the finally block still
            // disconnects.
            if (conn.responseCode != 200) throw IllegalStateException("HTTP ${conn.responseCode}")
            val json = conn.inputStream.bufferedReader().readText()
            return parseIndex(type, json)
        } finally {
            conn.disconnect()
        }
    }

    private fun parseIndex(type: String, json: String): List<LibraryItem> {
        val root = JSONObject(json)
        // With no "items" array the result is an empty list. On the network path this counts as
        // success, and the empty list is cached.
        val arr = root.optJSONArray("items") ?: return emptyList()
        return buildList {
            for (i in 0 until arr.length()) {
                val obj = arr.optJSONObject(i) ?: continue
                val id = obj.optString("id")
                val audio = obj.optString("audio")
                // An entry needs a non-blank id and either an audio path or the premium flag, so
                // premium entries may have no audio.
                if (id.isNotBlank() && (audio.isNotBlank() || obj.optBoolean("premium"))) {
                    // A missing or blank lang counts as "en".
                    val itemLang = obj.optString("lang", "en").ifBlank { "en" }
                    val userLang = if (LanguageManager.isSpanish()) "es" else "en"
                    // The filter uses the language at parse time. A disk index saved with "es"
                    // parses to empty once the user's language is "en".
                    if (itemLang != userLang) continue
                    add(
                        LibraryItem(
                            id = id,
                            category = type,
                            title = obj.optString("title"),
                            artist = obj.optString("author"),
                            tags = obj.optString("category"),
                            premium = obj.optBoolean("premium"),
                            audioPath = audio,
                            mime = obj.optString("mime"),
                            bytes = obj.optLong("bytes"),
                            replaces = obj.optString("replaces"),
                            script = obj.optString("script"),
                        )
                    )
                }
            }
        }
    }

    /** Saves a category's index where loadCachedIndex reads it back, in the form parseIndex reads. */
    private fun saveIndexToDisk(context: Context, type: String, items: List<LibraryItem>) {
        // The items passed parseIndex's language filter, so they carry the user's language now.
        val lang = if (LanguageManager.isSpanish()) "es" else "en"
        val arr = JSONArray()
        for (item in items) {
            arr.put(
                JSONObject().put("id", item.id).put("audio", item.audioPath).put("lang", lang)
                    .put("title", item.title).put("author", item.artist).put("category", item.tags)
                    .put("premium", item.premium).put("mime", item.mime).put("bytes", item.bytes)
                    .put("replaces", item.replaces).put("script", item.script)
            )
        }
        val dir = File(context.filesDir, "library/$type")
        dir.mkdirs()
        // Overwrites any earlier index for the category, in the library/<type> directory that also
        // holds its audio files.
        File(dir, "index.json").writeText(JSONObject().put("items", arr).toString())
    }

    /** Reads the index saved on disk for a category; empty when it is missing or unreadable. */
    fun loadCachedIndex(context: Context, type: String): List<LibraryItem> {
        // A missing file, unreadable JSON or any other exception yields an empty list.
        return runCatching {
            val dir = File(context.filesDir, "library/$type")
            dir.mkdirs()
            parseIndex(type, File(dir, "index.json").readText())
        }.getOrElse { emptyList() }
    }
}
