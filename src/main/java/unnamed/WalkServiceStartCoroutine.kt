package unnamed

import com.alvalio.app.data.WalkForegroundService
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the walk service's tracking loop. */
class WalkServiceStartCoroutine(
    private val service: WalkForegroundService,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs in the coroutine that invokes this body; the scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        service.runTrackingLoop()
    }
}
