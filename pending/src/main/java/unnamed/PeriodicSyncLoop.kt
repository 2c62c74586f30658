/*
 * Runs an endless heartbeat loop for a ServiceClient2. After an initial wait of intervalMs, each
 * pass builds two RequestMessage values stamped with the same wall-clock time, sends both through
 * the client, and sleeps again. The loop ends only when its coroutine is cancelled, which the
 * delay calls observe. Each pass reads the client's connectionId and timeoutJob, and sets
 * timeoutJob when it launches a HeartbeatWatchdog.
 */
package unnamed

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PeriodicSyncLoop(
    private val scheduler: ServiceClient2
) {
    // Every interval, sends a timestamp message and a heartbeat message, and starts the watchdog job once.
    suspend operator fun CoroutineScope.invoke() {
        delay(scheduler.intervalMs)
        while (true) {
            // One timestamp is shared by both messages and the watchdog, so all three carry the
            // same time.
            val time = Date().time
            val timestampBuilder = RequestMessage.newBuilder()
            timestampBuilder.c()
            RequestMessage.setTimestamp(timestampBuilder.b as RequestMessage, time)
            scheduler.send(timestampBuilder.a() as RequestMessage)
            val heartbeatBuilder = RequestMessage.newBuilder()
            val infoBuilder = HeartbeatInfo.newBuilder()
            val connectionId = scheduler.connectionId
            infoBuilder.c()
            HeartbeatInfo.setConnectionId(infoBuilder.b as HeartbeatInfo, connectionId)
            infoBuilder.c()
            HeartbeatInfo.setTimestamp(infoBuilder.b as HeartbeatInfo, time)
            val info = infoBuilder.a() as HeartbeatInfo
            heartbeatBuilder.c()
            RequestMessage.setHeartbeat(heartbeatBuilder.b as RequestMessage, info)
            scheduler.send(heartbeatBuilder.a() as RequestMessage)
            if (scheduler.timeoutJob == null) {
                val scope = scheduler.scope
                // scope must already be set here, or the !! throws and ends the loop.
                scheduler.timeoutJob = scope!!.launch { HeartbeatWatchdog(scheduler, time)() }
            }
            delay(scheduler.intervalMs)
        }
    }
}
