/*
 * Fetches a JSON index of WebP art keyed by tone, week (4–40) and angle, keeps the parsed result
 * in cachedIndex, and stores verified files under filesDir/baby-art. findBestMatch and
 * downloadForTone both reload the index through runOnIo, which fetches, parses, sets lastUpdated
 * and deletes files the index no longer lists. findBestMatch then reads cachedIndex through
 * fetchForWd and returns only entries whose files are on disk with the listed size. Downloads
 * stream into a .part file, are capped at 2,000,000 bytes, and replace the target only after both
 * size and SHA-256 match the index.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlin.math.abs

/**
 * Caches the per-week baby art on disk and the parsed index in memory.
 *
 * Flow per render:
 *  1. Load the index on the IO dispatcher.
 *  2. findBestMatch(tone, wd) — pick the week for the chosen tone. If
 *     the week has no entries for that tone, fall back to the nearest
 *     week that has.
 *  3. Load the entries for that week.
 *
 * Budgets: index text is cut to 200,000 chars, ≤2 MB per image. WebP only.
 */
object BabyArtCache {

    private const val INDEX_URL = "https://assets.example/baby-art/index.json"
    /**
     * Applied to characters of the decoded text, not raw bytes; if the cut lands inside the JSON,
     * parsing fails and parseIndex returns ToneIndex.EMPTY.
     */
    private const val MAX_INDEX_BYTES = 200_000L
    /**
     * Enforced twice: parseIndex drops entries declaring more than this, and downloadFile aborts
     * once the streamed count exceeds it.
     */
    private const val MAX_AVATAR_BYTES = 2_000_000L
    private const val CONNECT_TIMEOUT_MS = 15_000
    private const val READ_TIMEOUT_MS = 30_000

    /**
     * parseIndex rejects any entry whose angle is not in this list, on top of the file-name check.
     */
    val angles: List<Int> = listOf(0, 45, 90, 135, 180, 225, 270, 315)

    /** WebP file-name pattern. Anything else is treated as a refusal. */
    val fileNamePattern = "^week(0[4-9]|[1-3][0-9]|40)_(light|medium|dark)_(000|045|090|135|180|225|270|315)\\.[0-9a-f]{12}\\.webp$"
        .toRegex()
    /**
     * Accepts exactly 64 lowercase hex digits; parseIndex lowercases the sha256 field before
     * matching, so uppercase input still passes.
     */
    val sha256Pattern = "^[0-9a-f]{64}$".toRegex()

    /**
     * Set by loadIndexImpl and read by fetchForWd, so it holds the most recently parsed index.
     */
    @Volatile var cachedIndex: ToneIndex? = null
    /**
     * Wall-clock milliseconds of the last completed fetch and parse, set even when the parsed
     * index is empty.
     */
    @Volatile var lastUpdated: Long = 0L
    val mutex = Mutex()
    val scope = CoroutineScope(SupervisorJob())

    /** Entry point — picks the week closest to [wd] that has art for [tone]. */
    suspend fun findBestMatch(
        context: Context,
        tone: Tone,
        wd: Int
    ): LoadResult? {
        // Fetches and parses the index on every call; an HTTP or network failure propagates out of
        // findBestMatch as an exception.
        val index = runOnIo(context)
        // Keeps the week in the indexed range, e.g. 2 becomes 4 and 45 becomes 40.
        val clamped = wd.coerceIn(4, 40)
        val candidates = index.tones[tone] ?: return null
        val weekTones = candidates.filterValues { it.isNotEmpty() }
        // The exact week wins; otherwise the week with the smallest absolute difference, e.g.
        // clamped 12 with weeks {10, 15} picks 10 (2 versus 3); on a tie minByOrNull keeps the
        // first key met in iteration.
        val chosenWd = weekTones[clamped]?.let { clamped }
            ?: weekTones.keys.minByOrNull { distanceFromAngle(clamped, it) }
            ?: return null
        // fetchForWd gives null only when cachedIndex lacks the week; a week with no downloaded
        // files yields an empty list, so the LoadResult can carry no entries.
        val entries = fetchForWd(chosenWd, tone, context) ?: return null
        return LoadResult(chosenWd, entries)
    }

    /** Distance between two weeks. */
    private fun distanceFromAngle(wd: Int, other: Int): Int {
        return abs(wd - other)
    }

    private suspend fun loadIndexImpl(context: Context): ToneIndex {
        return withContext(Dispatchers.IO) {
            // fetchIndexJson throws on a non-200 reply or I/O error, leaving cachedIndex and
            // lastUpdated unchanged.
            val parsed = parseIndex(fetchIndexJson())
            cachedIndex = parsed
            lastUpdated = System.currentTimeMillis()

            // Delete stale files on disk, unless the index came back empty.
            if (parsed.tones.isNotEmpty()) deleteStaleFiles(context, parsed)
            parsed
        }
    }

    /** Loads the art index on the IO dispatcher. */
    suspend fun runOnIo(context: Context): ToneIndex {
        return withContext(Dispatchers.IO) {
            loadIndexImpl(context)
        }
    }

    /**
     * Downloads the art files of week [wd] for [tone] that are missing on
     * disk or have the wrong size. Verifies size + SHA-256 against the
     * metadata.
     */
    suspend fun downloadForTone(
        context: Context,
        tone: Tone,
        wd: Int
    ) {
        val index = runOnIo(context)
        val candidates = index.tones[tone]
        // Returns quietly when the tone or the exact week is absent; unlike findBestMatch, wd is
        // neither clamped nor moved to a nearby week.
        val weekEntries = candidates?.get(wd) ?: return
        withContext(Dispatchers.IO) {
        for (entry in weekEntries) {
            val target = File(getCacheDir(context), entry.fileName)
            // A file of the listed size is skipped; its hash is checked only when it is
            // downloaded.
            if (target.exists() && target.length() == entry.bytes) continue
            val url = endpoint(entry.fileName)
            try {
                downloadFile(url, target, entry.bytes, entry.sha256)
            } catch (_: Throwable) {
                // A failed download is skipped.
            }
        }
        }
    }

    // ---------------------------- HTTP layer -------------------------

    fun openConnection(url: String): HttpURLConnection {
        val c = URL(url).openConnection() as HttpURLConnection
        c.connectTimeout = CONNECT_TIMEOUT_MS
        c.readTimeout = READ_TIMEOUT_MS
        // With redirects off, a 3xx reply reaches the responseCode checks and is rejected like any
        // other non-200.
        c.instanceFollowRedirects = false
        c.setRequestProperty("User-Agent", "ExampleApp-Android")
        return c
    }

    fun fetchIndexJson(): String {
        val conn = openConnection(INDEX_URL)
        try {
            if (conn.responseCode != 200) throw IllegalStateException("HTTP ${conn.responseCode}")
            conn.inputStream.bufferedReader().use { reader ->
                return reader.readText().take(MAX_INDEX_BYTES.toInt())
            }
        } finally {
            // Runs in finally, so the connection is released whether the text is returned or an
            // exception is thrown.
            conn.disconnect()
        }
    }

    fun downloadFile(
        url: String,
        target: File,
        expectedBytes: Long,
        expectedSha: String
    ) {
        // Data streams into a sibling .part file, so the target is replaced only after
        // verification.
        val tmp = File(target.parentFile, target.name + ".part")
        val conn = openConnection(url)
        try {
            if (conn.responseCode != 200) throw IllegalStateException("HTTP ${conn.responseCode}")
            val digest = MessageDigest.getInstance("SHA-256")
            var written = 0L
            conn.inputStream.use { input ->
                tmp.outputStream().use { out ->
                    val buf = ByteArray(32 * 1024)
                    while (true) {
                        val read = input.read(buf)
                        if (read < 0) break
                        written += read
                        // Checked before the chunk is written, e.g. a 2,010,000-byte body aborts
                        // on the chunk that crosses 2,000,000, and that chunk never reaches the
                        // .part file.
                        if (written > MAX_AVATAR_BYTES) throw IllegalStateException("too large")
                        out.write(buf, 0, read)
                        digest.update(buf, 0, read)
                    }
                }
            }
            // Hex-encodes the 32-byte digest as 64 lowercase characters, the same form
            // sha256Pattern requires in the index.
            val actualSha = digest.digest().joinToString("") { "%02x".format(it) }
            // Both must match; a short or altered body fails here and the finally block removes
            // the .part file.
            if (written != expectedBytes || actualSha != expectedSha) {
                throw IllegalStateException("checksum mismatch")
            }
            // An existing target is removed first because File.renameTo's behaviour with an
            // existing destination is platform-dependent.
            if (target.exists()) target.delete()
            if (!tmp.renameTo(target)) throw IllegalStateException("rename")
        } finally {
            conn.disconnect()
            // After a successful rename the .part file is gone, so this only clears leftovers from
            // failed attempts.
            if (tmp.exists()) tmp.delete()
        }
    }

    // ---------------------------- Cache layout helpers --------------

    private fun endpoint(name: String) = "https://assets.example/baby-art/$name"

    /**
     * Creates the directory on every call; the result of mkdirs is ignored.
     */
    fun getCacheDir(context: Context): File =
        File(context.applicationContext.filesDir, "baby-art").apply { mkdirs() }

    fun deleteStaleFiles(context: Context, index: ToneIndex) {
        val liveNames = mutableSetOf<String>()
        for (tone in index.tones.values) {
            for (entries in tone.values) {
                liveNames.addAll(entries.map { it.fileName })
            }
        }
        // Spares a file named index.json alongside the art.
        liveNames.add("index.json")
        val dir = getCacheDir(context)
        // Every file not named in the index is deleted, including leftover .part files; listFiles
        // returns null on an I/O error, and then nothing is removed.
        dir.listFiles()?.forEach { file ->
            if (file.name !in liveNames) file.delete()
        }
    }

    // ---------------------------- Index parsing ---------------------

    fun parseIndex(raw: String): ToneIndex {
        // Malformed JSON or a missing "tones" object yields ToneIndex.EMPTY instead of an
        // exception.
        val tones = try {
            JSONObject(raw).getJSONObject("tones")
        } catch (_: Throwable) {
            return ToneIndex.EMPTY
        }
        val items = HashMap<Tone, Map<Int, List<ArtEntry>>>()
        for (tone in Tone.values()) {
            val toneObj = tones.optJSONObject(tone.key) ?: continue
            val weeks = HashMap<Int, List<ArtEntry>>()
            val keys = toneObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Week keys must parse to 4–40, e.g. "07" becomes 7 and is kept, while "3" or "w5"
                // is dropped.
                val wd = key.toIntOrNull()?.takeIf { it in 4..40 } ?: continue
                val entries = toneObj.optJSONArray(key) ?: continue
                val list = mutableListOf<ArtEntry>()
                for (i in 0 until entries.length()) {
                    val obj = entries.optJSONObject(i) ?: continue
                    // A missing angle defaults to -1, which never equals the file name's angle
                    // group, so the entry is dropped.
                    val angle = obj.optInt("angle", -1)
                    val name = obj.optString("file")
                    val bytes = obj.optLong("bytes")
                    val sha = obj.optString("sha256").lowercase()
                    // The file name must agree with the entry's place, e.g.
                    // week07_dark_090.<hash>.webp is kept only under tone dark, week key 7 and
                    // angle 90.
                    val m = fileNamePattern.find(name) ?: continue
                    if (m.groupValues[1].toInt() != wd) continue
                    if (m.groupValues[2] != tone.key) continue
                    if (m.groupValues[3].toInt() != angle) continue
                    if (angle !in this@BabyArtCache.angles) continue
                    // A missing bytes field defaults to 0, which falls outside
                    // 1..MAX_AVATAR_BYTES.
                    if (bytes !in 1..MAX_AVATAR_BYTES) continue
                    if (!sha256Pattern.matches(sha)) continue
                    list += ArtEntry(angle, bytes, name, sha)
                }
                if (list.isEmpty()) continue
                // distinctBy keeps the first entry per angle in array order, and sorting then
                // orders the entries by ascending angle, from 0 up to 315.
                weeks[wd] = list.distinctBy { it.angle }.sortedBy { it.angle }
            }
            // Only tones with at least one valid week are stored, so index.tones holds no empty
            // week maps or entry lists.
            if (weeks.isNotEmpty()) items[tone] = weeks
        }
        return ToneIndex(items)
    }

    /** Loads the entries of week [wd] for [tone] whose files are on disk. */
    private suspend fun fetchForWd(
        wd: Int,
        tone: Tone,
        context: Context,
    ): List<ArtEntry>? {
        return withContext(Dispatchers.IO) {
            val entries = cachedIndex?.tones?.get(tone)?.get(wd) ?: return@withContext null
            val dir = getCacheDir(context)
            entries.filter { entry ->
                val file = File(dir, entry.fileName)
                // Only files present with the listed size are returned, so a week with nothing
                // downloaded gives an empty list rather than null.
                file.exists() && file.length() == entry.bytes
            }
        }
    }
}
