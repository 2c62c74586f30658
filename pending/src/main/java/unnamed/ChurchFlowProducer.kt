/*
 * Listens to one document in the churches collection through the producer, then suspends until the
 * channel closes.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Church?>.churchFlow(
    client: ConvexClient,
    churchId: String,
)
{
        val sub = client.database.collection("churches").document(churchId)
            .addListener(ValueListenerSetup(this, client, 7))
        awaitClose(ProducerCallback(sub, 8))
    }
