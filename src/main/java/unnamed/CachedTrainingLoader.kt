package unnamed

import android.content.Context
import android.os.SystemClock
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Returns the place info for a cell cache key from the memory cache, the disk cache or a fetch.
 * Disk entries younger than 30 days are used directly; entries up to 180 days old are kept as a
 * fallback when fetching fails or is backed off. Failed fetches back off exponentially, up to
 * 15 minutes. Returns null for malformed or out-of-range keys and when nothing is available.
 */
suspend fun loadCachedTraining(appContext: Context, cacheKey: String): PlaceInfo2? {
    val m = PlaceJson.pattern.matchEntire(cacheKey) ?: return null
    val latCell = m.groupValues[1]
    val lonCell = m.groupValues[2]
    // "-0" parses to the same cell as "0", so it is rejected to keep one key per cell.
    if (latCell == "-0" || lonCell == "-0") return null
    val latInt = latCell.toInt()
    val lonInt = lonCell.toInt()
    if (latInt !in -4500..4499 || lonInt !in -9000..8999) return null
    PlaceCache.memoryCache.get(cacheKey)?.let { return it }
    // One lock per key so concurrent callers share a single fetch.
    val mutex = PlaceCache.locks.getOrPut(cacheKey) { Mutex() }
    return mutex.withLock {
        // Check again under the lock, since another caller may have filled the cache while this
        // one waited.
        PlaceCache.memoryCache.get(cacheKey)?.let { return@withLock it }
        val file = File(PlaceCache.cacheDir(appContext), "$cacheKey.json")
        // A missing file gets Long.MAX_VALUE, so it misses both age windows.
        val age = if (file.exists()) System.currentTimeMillis() - file.lastModified() else Long.MAX_VALUE
        // 15,552,000,000 ms is 180 days, the oldest entry kept as a fallback.
        val cached = if (age < 15_552_000_000L) {
            runCatching {
                // Files under 10 bytes or over 8 MiB are skipped without being read.
                if (file.exists() && file.length() in 10L..8_388_608L) {
                    PlaceJson.parse(file.readText(), cacheKey) ?: run {
                        // Unparseable cache file
                        file.delete()
                        null
                    }
                } else null
            }.getOrNull()
        } else null
        // 2,592,000,000 ms is 30 days. Entries older than that need a refetch first.
        if (cached != null && age < 2_592_000_000L) {
            PlaceCache.memoryCache.put(cacheKey, cached)
            return@withLock cached
        }
        val backoff = PlaceCache.backoff[cacheKey]
        // During backoff a stale entry is returned without fetching, or null if there is none.
        if (backoff != null && SystemClock.elapsedRealtime() < backoff.second) {
            if (cached != null) PlaceCache.memoryCache.put(cacheKey, cached)
            return@withLock cached
        }
        val fetched = PlaceCache.fetchPlaces(cacheKey)
        if (fetched == null) {
            val attempts = backoff?.first ?: 0
            PlaceCache.backoff[cacheKey] = Pair(
                attempts + 1,
                SystemClock.elapsedRealtime() + minOf(900_000L, (1L shl attempts.coerceIn(0, 4)) * 60_000L)
            )
            if (cached != null) PlaceCache.memoryCache.put(cacheKey, cached)
            return@withLock cached
        }
        val place = fetched.second
        val json = fetched.first
        // Write through a temp file so a partial write never replaces the cache file.
        runCatching {
            val tmp = File(PlaceCache.cacheDir(appContext), file.name + ".tmp")
            tmp.writeText(json)
            // If the rename fails, the old file stays and the temp file is removed.
            if (!tmp.renameTo(file)) tmp.delete()
        }
        PlaceCache.backoff.remove(cacheKey)
        PlaceCache.memoryCache.put(cacheKey, place)
        runCatching { PlaceCache.trimDiskCache(appContext) }
        place
    }
}
