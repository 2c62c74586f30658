/*
 * Suspends until the data store first emits, then returns that value.
 */
package unnamed

import kotlinx.coroutines.flow.first

class FirstDataLoader(
    private val repo: CachedConfigStore,
) {
    suspend fun load(): Any? {
        return repo.dataStore.data.first()
    }
}
