package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Open and close pings for the app's presence; see PresencePing. */
object PresenceTracker {
    /** When the last open ping went out, so repeated starts send at most one every 15 s. */
    @Volatile
    var lastPingAt: Long = 0L

    /** Pings run here on IO, outliving the activity that sent them; one failure cancels no other. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
