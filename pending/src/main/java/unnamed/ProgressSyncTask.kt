/*
 * Puts the data into the syncer's progress store, keyed by the source.
 */
package unnamed

suspend fun progressSyncTask(syncer: ProgressSyncer, source: ProgressSource, data: ProgressData) {
    val store = syncer.progressStore
    val key = source.key()
    store.put(key, data)
}
