/*
 * Wraps a listener in a flow that registers it with its tracker under the tracker's lock, emits
 * one initial match result, and removes the registration when collection ends.
 */
package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun <T> ReactiveListener<T>.ChannelListenerProducer(): Flow<ValueAwaitResult<T>> = callbackFlow {
    val registration = ConstraintEntry(this@ChannelListenerProducer, this)
    val key = this@ChannelListenerProducer.tracker
    synchronized(key.lock) {
        // Only a newly added registration gets an initial result, and only the first listener in
        // the set refreshes the cached value and starts tracking.
        if (key.listeners.add(registration)) {
            // The first listener reads a fresh value and starts tracking.
            if (key.listeners.size == 1) {
                key.cachedValue = key.fetchValue()
                key.start()
            }
            val r = if (this@ChannelListenerProducer.isMatched(key.cachedValue)) ConstraintMatched(this@ChannelListenerProducer.matchReason()) else DefaultSeedHolder.INSTANCE_HOLDER
            channel.trySend(r)
        }
    }
    awaitClose {
        this@ChannelListenerProducer.tracker.remove(registration)
    }
}
