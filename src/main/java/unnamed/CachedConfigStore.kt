/*
 * Keeps an in-memory copy of a DataStore-backed SessionConfigs so reads need not suspend. A
 * collector started in init copies each emitted value into the atomic cache. Until it delivers,
 * getConfig blocks the caller on a first read. updateConfig writes through the DataStore, whose
 * next emission refreshes the cache.
 */
package unnamed

import android.util.Log
import androidx.datastore.core.DataStore
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CachedConfigStore(
    val defaultDispatcher: CoroutineContext,
    val clock: Clock,
    val dataStore: DataStore<SessionConfigs>,
) {
    val configCache = AtomicReference<SessionConfigs?>(null)

    init {
        CoroutineScope(defaultDispatcher).launch {
            dataStore.data.collect { newConfig ->
                configCache.set(newConfig)
            }
        }
    }

    fun getConfig(): SessionConfigs {
        if (configCache.get() == null) {
            val initialConfig = runBlocking {
                dataStore.data.first()
            }
            // Atomically update the cache with the loaded config only if it's still null.
            while (!configCache.compareAndSet(null, initialConfig)) {
                if (configCache.get() != null) {
                    break
                }
            }
        }
        return configCache.get()!!
    }

    fun isExpired(): Boolean {
        val cacheUpdatedTimeSeconds = getConfig().cacheUpdatedTimeSeconds
        val cacheDurationSeconds = getConfig().cacheDurationSeconds
        if (cacheUpdatedTimeSeconds != null && cacheDurationSeconds != null) {
            // Example: updated at 1000, duration 3600, now 4600 gives 3600 >= 3600, so expired. A
            // missing time or duration also counts as expired.
            return (clock.now().seconds - cacheUpdatedTimeSeconds) >= cacheDurationSeconds
        }
        return true
    }

    suspend fun updateConfig(config: SessionConfigs) {
        try {
            dataStore.updateData { config }
        } catch (e: IOException) {
            Log.w("CachedConfigStore", "Failed to update config values", e)
        }
    }
}
