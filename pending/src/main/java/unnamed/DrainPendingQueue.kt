/*
 * Under the builder's mutex, stores the item and, only when it is non-null, returns and empties
 * the queued entries.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class DrainPendingQueue(private val builder: MetadataBuilder, private val item: PendingItem?) {
    suspend fun drain(): List<Any?>? {
        return builder.mutex.withLock {
            builder.item = item
            if (item == null) return@withLock null
            val copy = builder.queue.toList()
            builder.queue.clear()
            copy
        }
    }
}
