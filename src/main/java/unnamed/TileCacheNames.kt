// Names TileCache and its prefetch loop (AudioPrefetchLoop.kt) call: the fetch queue, the fetch results and the tile workers.
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The tile fetch queue: tiles waiting for a worker, each with the time it was last asked for. */
class ChangeCounter(capacity: Int) {
    val queue = ArrayList<Pair<TileCoord, Long>>(capacity)
}

/** What one tile request gave: PNG bytes, a rate limit (TimestampToken), a failure (SharedInstanceHolder) or an absent tile. */
abstract class FetchResult
class FetchSuccess(@JvmField val bytes: ByteArray) : FetchResult()
object FetchEmpty : FetchResult()

val TimestampToken.retryAfterMs: Long get() = timestampMillis

fun ByteArray.hasPngSignature(): Boolean = PngUtils.isPng(this)

/** Tile workers now running (TileCache.counter); the prefetch loop starts at most 2. */
var TileCache.activeFetches: Int
    get() = counter
    set(value) { counter = value }


/** One tile worker: loads queued tiles in order until the queue is empty or fetching is rate-limited. */
suspend fun TileCache.worker(context: Context) {
    try {
        while (System.currentTimeMillis() >= rateLimitUntil) {
            val coord = synchronized(lock) { fetchExecutor.queue.removeFirstOrNull()?.first } ?: break
            val url = "${coord.zoom}_${coord.x}_${coord.y}"
            synchronized(lock) { pendingKeys.add(url) }
            try {
                withContext(Dispatchers.IO) { loadTile(context, coord) }
            } finally {
                synchronized(lock) { pendingKeys.remove(url) }
            }
        }
    } finally {
        synchronized(lock) { activeFetches-- }
    }
}
