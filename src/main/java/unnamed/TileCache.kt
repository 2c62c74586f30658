package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Two-tier tile cache (memory LRU + disk with TTL). */
object TileCache {

    private const val MAX_TILE_DIMENSION = 1024
    private const val TILE_CACHE_MAX_AGE_MS = 2_419_200_000L // 28 days
    private const val TILE_CACHE_TTL_MS = 604_800_000L // 7 days
    private const val TILE_CACHE_MAX_BYTES = 62_914_560L // 60 MB
    /**
     * Also the upper size bound for files read back from disk, so disk entries never exceed what a
     * fetch accepts.
     */
    private const val TILE_MAX_RESPONSE_BYTES = 400_000
    /**
     * Disk files shorter than this are deleted without being read.
     */
    private const val TILE_MIN_PNG_BYTES = 9L
    /**
     * Connect timeout is 8,000 ms; the read timeout is set 2,000 ms higher, to 10,000 ms.
     */
    private const val TILE_FETCH_TIMEOUT_MS = 8000
    private const val TILE_USER_AGENT = "Wayfarer/1.4.343 (Android; https://wayfarer.example)"
    /**
     * Once the map holds more than 500 keys, recordFailure clears all of them, including recent
     * backoffs.
     */
    private const val MAX_FAILED_TILES = 500

    /**
     * Example: a 256 MB max heap gives 16 MB; a 512 MB heap gives 32 MB, clamped to 24 MB.
     */
    val bitmapCache = BitmapSizeCache(
        // Adaptive cap: 1/16th of max heap, clamped 8 MB…24 MB.
        (Runtime.getRuntime().maxMemory() / 16).coerceIn(8 * 1024 * 1024L, 24 * 1024 * 1024L).toInt(),
        0,
    )
    val lock = Any()
    val fetchExecutor = ChangeCounter(3)
    val pendingKeys = HashSet<String>()
    var counter = 0
    // tileKey → (failCount, time before which the tile is not retried)
    val failedTiles = ConcurrentHashMap<String, Pair<Int, Long>>()

    // Set from Retry-After when a tile server answers 429/503
    @Volatile
    var rateLimitUntil = 0L

    // After a failed request to the app's tile server it is skipped until this time and
    // tiles go straight to OSM.
    @Volatile
    var primaryBackoffUntil = 0L

    // Consecutive failed tile fetches
    @Volatile
    var consecutiveFailures = 0

    val initialized = AtomicBoolean(false)

    // Incremented once per tile that becomes available, so map views can redraw.
    val loadedTileCount: MutableStateFlow<Int> = MutableStateFlow(0)
    // Set after 3 consecutive failed fetches; cleared by the next successful fetch.
    val rateLimited: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Cached Firebase ID token and the time it was fetched; reused for 5 minutes.
    @Volatile
    var cachedAuthToken: Pair<String, Long>? = null

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    /** Clean up disk cache (remove .tmp files, expire entries older than 28 days, evict oldest if over 60 MB). */
    fun pruneTileCache(context: Context) {
        val root = File(context.cacheDir, "tiles")
        if (!root.isDirectory) return
        // Single pass: collect every cached file, then separate .tmp files from real entries
        val scan = root.walk().filter { it.isFile }.map { file ->
            CacheEntry(file.absolutePath, file.lastModified(), file.length())
        }.toList()
        // .tmp files are deleted whatever their age; loadTile writes each tile to a .tmp file and
        // then renames it.
        scan.filter { it.path.endsWith(".tmp") }.forEach { File(it.path).delete() }
        val entries = scan.filter { !it.path.endsWith(".tmp") }
        val now = System.currentTimeMillis()
        val expired = mutableListOf<String>()
        val remaining = mutableListOf<CacheEntry>()
        for (entry in entries) {
            // Age counts from lastModified; 2,419,200,000 ms is 28 days.
            if (now - entry.lastModified > TILE_CACHE_MAX_AGE_MS) expired.add(entry.path)
            else remaining.add(entry)
        }
        // Size is summed only over entries that survived the age check.
        var totalSize = remaining.sumOf { it.size }
        if (totalSize > TILE_CACHE_MAX_BYTES) {
            // Evicts oldest first and stops at or below 60 MB. Example: 70 MB with oldest files of
            // 4 MB and 7 MB removes both, leaving 59 MB.
            for (entry in remaining.sortedBy { it.lastModified }) {
                if (totalSize <= TILE_CACHE_MAX_BYTES) break
                expired.add(entry.path)
                totalSize -= entry.size
            }
        }
        // Deletion results are ignored; a file that cannot be deleted is simply counted again next
        // run.
        expired.forEach { File(it).delete() }
    }

    /** Decode tile bytes with dimension limits to prevent OOM on malformed images. */
    fun decodeTile(bytes: ByteArray): ImageBitmap? {
        return try {
            val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // A null decode, a zero size, or a width or height above 1024 px all yield null.
            val valid = if (bmp != null && bmp.width in 1..MAX_TILE_DIMENSION && bmp.height in 1..MAX_TILE_DIMENSION) bmp else null
            valid?.asImageBitmap()
        } catch (_: OutOfMemoryError) {
            // Empties the whole memory cache to free heap; this tile still returns null.
            bitmapCache.evictAll()
            null
        } catch (_: Exception) {
            null
        }
    }

    fun loadTile(context: Context, coord: TileCoord) {
        // Example: zoom 12, x 2048, y 1361 gives "12_2048_1361", the same format getCachedTile
        // looks up.
        val key = "${coord.zoom}_${coord.x}_${coord.y}"

        // Check disk cache (fresh only here; stale entries are the fallback when fetching fails)
        val freshBytes = readTileBytes(context, coord, acceptStale = false)
        var bitmap = freshBytes?.let { decodeTile(it) }
        // Bytes that passed the size and PNG checks but did not decode.
        if (bitmap == null && freshBytes != null) {
            // Corrupt fresh entry — delete it so we re-fetch next time
            tileFile(context, coord).delete()
        }
        if (bitmap == null) {
            // Cascade: try the app's tile server first, then OSM. A failed request to the app's
            // server starts a 2-minute window in which tiles go straight to OSM.
            val now = System.currentTimeMillis()
            val result = run {
                // Inside the window the app's server is not contacted at all.
                if (now < primaryBackoffUntil) {
                    // Still in backoff window — skip the app's server, go straight to OSM fallback.
                    return@run fetchTile("https://tile.openstreetmap.org/${coord.zoom}/${coord.x}/${coord.y}.png", "tile.openstreetmap.org")
                }
                val primary = fetchTile("https://wayfarer.example/wayfarer/api/tiles/${coord.zoom}/${coord.x}/${coord.y}.png", "wayfarer.example")
                // Success, rate-limit and tile-absent answers keep the primary result; only other
                // failures start the backoff and fall through to OSM.
                when (primary) {
                    is FetchSuccess, is TimestampToken, FetchEmpty -> primary
                    else -> {
                        // 120,000 ms is 2 minutes, counted from the start of this call.
                        primaryBackoffUntil = now + 120_000L
                        fetchTile("https://tile.openstreetmap.org/${coord.zoom}/${coord.x}/${coord.y}.png", "tile.openstreetmap.org")
                    }
                }
            }
            when (result) {
                is FetchSuccess -> {
                    // Decoding before writing means only decodable bytes reach the disk cache.
                    bitmap = decodeTile(result.bytes)
                    if (bitmap != null) {
                        // Atomic write: write to .tmp then rename to avoid partial reads
                        val bytes = result.bytes
                        try {
                            val dest = tileFile(context, coord)
                            dest.parentFile?.mkdirs()
                            val tmp = File(dest.parentFile, "${dest.name}.tmp")
                            tmp.writeBytes(bytes)
                            // If the rename fails, the existing file is deleted and the rename
                            // retried once; if that fails too, the .tmp file is removed.
                            if (!tmp.renameTo(dest)) {
                                dest.delete()
                                if (!tmp.renameTo(dest)) tmp.delete()
                            }
                        } catch (_: Throwable) {
                            // Non-critical: the decoded tile is still used
                        }
                        // Reset only after a decodable success; an undecodable body leaves the
                        // counter unchanged.
                        consecutiveFailures = 0
                        rateLimited.value = false
                    }
                }
                is TimestampToken -> {
                    // Rate limited — remember when fetching may resume.
                    rateLimitUntil = System.currentTimeMillis() + result.retryAfterMs
                }
                is SharedInstanceHolder -> {
                    // Failed fetch; after 3 in a row flip rateLimited.
                    consecutiveFailures++
                    if (consecutiveFailures >= 3) {
                        rateLimited.value = true
                    }
                }
                is FetchEmpty -> {
                    // Tile absent on the server.
                }
            }
            // Stale fallback if all fetches failed
            if (bitmap == null) {
                // Accepts any age but still applies the size and PNG checks. This also runs after
                // a tile-absent answer.
                val staleBytes = readTileBytes(context, coord, acceptStale = true)
                if (staleBytes != null) bitmap = decodeTile(staleBytes)
            }
        }

        if (bitmap != null) {
            // Success clears the tile's failure record, so its backoff ends.
            bitmapCache.put(key, bitmap)
            failedTiles.remove(key)
            // Signal observers that another tile is available.
            loadedTileCount.update { it + 1 }
        } else {
            recordFailure(key)
        }
    }

    /**
     * Root "tiles" under cacheDir is the same directory pruneTileCache walks.
     */
    fun tileFile(context: Context, coord: TileCoord) =
        File(context.cacheDir, "tiles/${coord.zoom}/${coord.x}/${coord.y}.png")

    fun fetchTile(url: String, hostPin: String): FetchResult {
        val conn = try {
            URL(url).openConnection() as HttpURLConnection
        } catch (_: Exception) {
            // A malformed URL is treated as tile-absent, so it neither starts the backoff nor
            // counts as a failure.
            return FetchEmpty
        }
        // Anything not classified below counts as a failed fetch
        var result: FetchResult = SharedInstanceHolder.INSTANCE
        try {
            // SSRF: ensure we only make requests to the expected host
            if (conn.url.protocol != "https" || conn.url.host != hostPin) {
                return FetchEmpty
            }
            conn.instanceFollowRedirects = false  // Prevent redirect SSRF
            conn.connectTimeout = TILE_FETCH_TIMEOUT_MS
            conn.readTimeout = TILE_FETCH_TIMEOUT_MS + 2000
            conn.setRequestProperty("User-Agent", TILE_USER_AGENT)
            conn.setRequestProperty("Accept", "image/png")
            // The bearer token is sent only to the app's host, never to OSM.
            if (hostPin == "wayfarer.example") {
                getAuthToken()?.let { conn.setRequestProperty("Authorization", "Bearer $it") }
            }
            when (conn.responseCode) {
                200 -> {
                    // contentLength is -1 when the header is missing; the read loop below enforces
                    // the limit either way.
                    if (conn.contentLength > TILE_MAX_RESPONSE_BYTES) {
                        result = FetchEmpty
                    } else {
                        val bytes = conn.inputStream.use { stream ->
                            val buf = ByteArrayOutputStream()
                            val chunk = ByteArray(8192)
                            while (true) {
                                // Reads at most 400,001 bytes. Example: with 393,216 buffered, the
                                // next read asks for min(8192, 6,785) = 6,785.
                                if (buf.size() >= TILE_MAX_RESPONSE_BYTES + 1) break
                                val toRead = minOf(chunk.size, TILE_MAX_RESPONSE_BYTES + 1 - buf.size())
                                val n = stream.read(chunk, 0, toRead)
                                if (n < 0) break
                                buf.write(chunk, 0, n)
                            }
                            buf.toByteArray()
                        }
                        // A 200 body without a PNG signature stays a failed fetch.
                        if (bytes.hasPngSignature()) {
                            result = FetchSuccess(bytes)
                        }
                    }
                }
                // Treated as tile-absent, so no backoff and no failure count.
                404, 403 -> {
                    result = FetchEmpty
                }
                400 -> {
                    // Treated as tile-absent, not as a failure.
                    result = FetchEmpty
                }
                429, 503 -> {
                    // Honor Retry-After (seconds), clamped to 5..300 s; 60 s when missing or unparsable.
                    val retryAfter = conn.getHeaderField("Retry-After")?.toLongOrNull()
                    val seconds = if (retryAfter != null) retryAfter.coerceIn(5L, 300L) else 60L
                    result = TimestampToken(seconds * 1000L)
                }
                else -> {
                    result = SharedInstanceHolder.INSTANCE
                }
            }
        } catch (_: Exception) {  // Network errors count as a failed fetch
        } finally {
            // Runs on every path, including the early return for a host mismatch.
            conn.disconnect()
        }
        return result
    }

    fun recordFailure(key: String) {
        // Evict stale entries if map is overgrown (prevents unbounded growth from garbage tile keys)
        failedTiles.takeIf { it.size > MAX_FAILED_TILES }?.clear()

        val existing = failedTiles[key]
        val count = (existing?.first ?: 0) + 1
        // Exponential backoff: 20 s doubling per earlier failure (at most 16×), capped at 5 minutes
        val backoff = if (count <= 0) 0L else minOf(300_000L, (1L shl minOf(count - 1, 4)) * 20_000L)
        val newTimestamp = System.currentTimeMillis() + backoff
        failedTiles[key] = Pair(count, newTimestamp)
    }

    fun getCachedTile(coord: TileCoord): ImageBitmap? =
        bitmapCache.get("${coord.zoom}_${coord.x}_${coord.y}") as ImageBitmap?

    /** Returns tile image bytes from disk cache or null. */
    fun readTileBytes(context: Context, coord: TileCoord, acceptStale: Boolean): ByteArray? {
        // Any I/O exception yields null.
        return runCatching {
            val file = tileFile(context, coord)
            if (file.exists()) {
                val age = System.currentTimeMillis() - file.lastModified()
                // A fresh read requires less than 604,800,000 ms (7 days) since lastModified. A
                // stale read ignores age but still deletes bad files.
                if (acceptStale || age < TILE_CACHE_TTL_MS) {
                    val len = file.length()
                    // Files outside the valid size range or without a PNG header are deleted.
                    if (len >= TILE_MIN_PNG_BYTES && len <= TILE_MAX_RESPONSE_BYTES) {
                        // takeIf gives null for a missing signature; also() deletes that file and
                        // passes null on.
                        file.readBytes().takeIf { it.hasPngSignature() }.also { signed ->
                            if (signed == null) {
                                file.delete()
                            }
                        }
                    } else {
                        file.delete()
                        null
                    }
                } else null
            } else null
        }.getOrNull()
    }

    /** Cached auth token — avoids a blocking getIdToken call on every tile fetch. */
    fun getAuthToken(): String? {
        val cached = cachedAuthToken
        // Reused for 300,000 ms (5 minutes) from when it was fetched, regardless of the token's
        // own expiry.
        if (cached != null && System.currentTimeMillis() - cached.second < 5 * 60_000L) return cached.first
        return try {
            val user = FirebaseAuth.getInstance().currentUser ?: return null
            // false lets Firebase return its own cached token instead of forcing a refresh.
            val task = user.getIdToken(false) ?: return null
            // Blocks the calling thread up to 5 s. A timeout, or Tasks.await throwing on the main
            // thread, ends in null.
            val token = Tasks.await(task, 5L, TimeUnit.SECONDS)?.token
            if (token != null) {
                // Only non-null tokens are cached, so a failure is retried on the next call.
                cachedAuthToken = Pair(token, System.currentTimeMillis())
            }
            token
        } catch (_: Exception) {
            null
        }
    }
}
