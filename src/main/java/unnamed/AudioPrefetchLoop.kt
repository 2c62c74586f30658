/*
 * Keeps missing map tiles queued for fetching until every tile is cached. Each pass skips cached
 * tiles, tiles already in the bitmap cache and tiles still in their failure cooldown. It queues
 * the others under the shared lock, replacing any older entry for the same key. One initializer is
 * started the first time. Up to two workers are then launched unless rate limiting applies. The
 * pass repeats every 4000 ms while any tile is missing.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun MapStateHolder.audioPrefetchLoop(context: Context, tiles: List<TileRef>) {
        while (true) {
            var workQueued = false
            for (tile in tiles) {
                if (MapStateHolder.getCachedTile(tile.key) != null) continue
                // This is set before the bitmap-cache and cooldown checks, so a tile that is only
                // in those states still keeps the loop alive.
                workQueued = true
                val url = "${tile.key.zoom}_${tile.key.x}_${tile.key.y}"
                if (MapStateHolder.bitmapCache.get(url) != null) continue
                val now = System.currentTimeMillis()
                val cooldown = MapStateHolder.failedTiles.get(url)
                // The second value of the entry is the time before which the tile is not retried.
                if (cooldown != null && now < cooldown.second) continue

                val appContext = context.applicationContext
                val enqueued = synchronized(MapStateHolder.lock) {
                    // Skip if already pending
                    if (url in MapStateHolder.pendingKeys) return@synchronized false
                    val queue = MapStateHolder.fetchExecutor.queue
                    queue.removeAll { it.first == tile.key }
                    queue.add(tile.key to now)
                    true
                }
                if (enqueued) {
                    // compareAndSet makes sure only the first caller launches the initializer.
                    if (MapStateHolder.initialized.compareAndSet(false, true)) {
                        MapStateHolder.scope.launch(block = ContextInitializer2(appContext, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }
                    // Launch workers while capacity and the rate limit allow
                    synchronized(MapStateHolder.lock) {
                        while (MapStateHolder.activeFetches < 2 && MapStateHolder.fetchExecutor.queue.size > 0) {
                            // Stops launching workers while the rate-limit deadline is in the
                            // future; the tasks stay queued for a later pass.
                            if (System.currentTimeMillis() < MapStateHolder.rateLimitUntil) break
                            MapStateHolder.activeFetches++
                            MapStateHolder.scope.launch { worker(appContext) }
                        }
                    }
                }
            }
            if (!workQueued) break
            delay(4000) // Recheck tiles that are still missing
        }
    }
