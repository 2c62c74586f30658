package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The chosen voice pace, the server's pace scale and the scope that refreshes them. */
object AlvaLioVoicePace {
    @Volatile
    var instance: AppVoiceInstanceDto? = null

    /**
     * SupervisorJob keeps one failing child from cancelling the scope's other coroutines.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    @Volatile
    var scale = 1.0f
}
