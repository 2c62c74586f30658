package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope

class ReadingDoneCoroutine(
    val viewModel: AppViewModel,
    val reading: ReadingPlan,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Grants the xp value stored on this reading as a progress reward.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val xp = reading.xp
        viewModel.applyProgressReward("Today's reading done", xp, ValueMapper3(12))
    }
}
