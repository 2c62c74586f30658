/*
 * Delivers a batch of packets in list order on the manager's IO dispatcher; cancellation passes
 * through unchanged, and any other failure is logged and rethrown as a PacketDeliveryException.
 */
package unnamed

import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/** [PacketSender] that delivers packets on the manager's IO dispatcher. */
class DataStreamSender2(private val manager: DataStreamManager) : PacketSender {
    override suspend fun send(packets: List<DataStreamPacket2<*>>) {
        try {
            withContext(manager.ioDispatcher) {
                packets.forEach { packet -> packet.deliver(manager) }
            }
        } catch (cancelled: CancellationException) {
            // Rethrown before the general catch so that cancellation is not wrapped.
            throw cancelled
        } catch (error: Exception) {
            if (LogLevels.compare(4, 7) >= 0) {
                AppLogger.log(4, "Failed to send data stream packets.", error)
            }
            throw PacketDeliveryException(error.message ?: "Unable to deliver data stream packets.")
        }
    }
}
