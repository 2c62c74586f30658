package unnamed

import com.alvalio.app.data.WalkForegroundService
import kotlinx.coroutines.delay

/** After six hours, finishes the active walk if there is one, otherwise stops the service. */
suspend fun walkServiceTimeout(service: WalkForegroundService) {
    // The delay is 6 × 60 × 60 × 1000 = 21,600,000 ms.
    delay(6 * 60 * 60 * 1000L)
    if (service.currentWalk != null) {
        service.finishWalk()
    } else {
        service.stopSelf()
    }
}
