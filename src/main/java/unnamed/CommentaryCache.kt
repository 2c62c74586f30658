/*
 * Keeps a map of commentary books and loads per-book chapter commentary from gzipped JSON files in
 * app storage. parseBooks builds a book map of the kind held in cache, and loadCommentary cannot
 * find any book until cache is set. On a miss, loadCommentary reads and gunzips the book's file,
 * parses all its chapters once and keeps them in listCache, so later chapters of that book skip
 * the file.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object CommentaryCache {
    // Accepted commentary file names, e.g. "gen.0123456789ab.json.gz"
    private val filePattern = Regex("^[a-z]{2,8}\\.[0-9a-f]{12}\\.json\\.gz$")
    /**
     * Serializes loadCommentary, so two concurrent misses for one book never both read and parse
     * its file; cache hits wait on it too.
     */
    private val loadMutex = Mutex()
    // Parsed chapters per book key
    private val listCache = ConcurrentHashMap<String, List<ChapterData>>()
    /**
     * Volatile so a map assigned on one thread is seen by loaders on others; while it is null,
     * every uncached load returns null.
     */
    @Volatile
    var cache: Map<String, BookFile>? = null

    /**
     * Blocks the caller, with a 15 s connect and 60 s read timeout; any status other than 200
     * throws IllegalStateException, and the connection is disconnected on every path.
     */
    fun download(url: String): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 60000
        try {
            if (connection.responseCode != 200) {
                throw IllegalStateException("HTTP " + connection.responseCode)
            }
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    private fun getCommentaryDir(context: Context): File {
        return File(context.filesDir, "bible/commentary").apply { mkdirs() }
    }

    /**
     * Chapters are 1-based: chapter 1 maps to index 0, and 0 or a number past the end gives null
     * instead of throwing.
     */
    suspend fun loadCommentary(
        context: Context,
        key: String,
        chapter: Int
    ): ChapterData? {
        loadMutex.withLock {
            listCache[key]?.let { chapters ->
                return chapters.getOrNull(chapter - 1)
            }
            return withContext(Dispatchers.IO) {
                val meta = cache?.get(key) ?: return@withContext null
                val file = File(getCommentaryDir(context), meta.file)
                // A missing file returns null without filling listCache, so a later call retries
                // once the file exists.
                if (!file.exists()) return@withContext null
                val text = GZIPInputStream(FileInputStream(file)).use { it.readBytes() }.toString(Charsets.UTF_8)
                val chapters = parseChapters(text)
                listCache[key] = chapters
                chapters.getOrNull(chapter - 1)
            }
        }
    }

    fun parseBooks(text: String): Map<String, BookFile> {
        val root = JSONObject(text)
        val commentaryObj = root.optJSONObject("commentary") ?: return emptyMap()
        val booksArray = commentaryObj.optJSONArray("books") ?: return emptyMap()
        // Entries whose file name fails filePattern are dropped, and associateBy keeps the last
        // entry when two share the same "b" value.
        return buildList {
            for (i in 0 until booksArray.length()) {
                val obj = booksArray.optJSONObject(i) ?: continue
                val file = obj.optString("file")
                if (!filePattern.matches(file)) continue
                val book = BookFile(
                    obj.optString("b"),
                    file,
                    obj.optLong("bytes"),
                    obj.optString("sha256")
                )
                add(book)
            }
        }.associateBy { it.book }
    }

    private fun parseChapters(text: String): List<ChapterData> {
        val root = JSONObject(text)
        // getJSONArray throws JSONException when "c" is absent, whereas a missing "s" just gives a
        // chapter with no verses.
        val chapters = root.getJSONArray("c")
        return buildList {
            for (i in 0 until chapters.length()) {
                val chapterObj = chapters.getJSONObject(i)
                val sections = chapterObj.optJSONArray("s")
                val intro = chapterObj.optString("i")
                val verses = if (sections == null) {
                    emptyList()
                } else {
                    buildList {
                        for (j in 0 until sections.length()) {
                            // Non-array section entries are skipped; missing fields fall back to 0
                            // or an empty string.
                            val verseArray = sections.optJSONArray(j) ?: continue
                            add(
                                VerseData(
                                    verseArray.optInt(0),
                                    verseArray.optInt(1),
                                    verseArray.optString(2)
                                )
                            )
                        }
                    }
                }
                add(ChapterData(intro, verses))
            }
        }
    }
}
