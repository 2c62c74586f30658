/*
 * Feeds each value of the store's data flow into a collector bound to its cache, suspending until
 * collection ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StoreDataCollector(val store: CachedConfigStore) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = store.dataStore.data
        val collector = AtomicReferenceCollector(store.cache)
        source.collect(collector)
    }
}
