/*
 * Coroutine body that encodes the thread payload and sends it over the client's connection,
 * discarding any thrown error so the launching coroutine continues.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SendBytesTask(private val client: ApiClient, private val threadPayload: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val socket = client.connection
            val header = PayloadEncoder(threadPayload).encode()
            socket.send(header)
        } catch (e: Throwable) {
            // Send failures are ignored.
        }
    }
}
