package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope

class ReadingDoneCoroutine(
    val viewModel: AppViewModel,
    val reading: ReadingPlan,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Grants a progress reward, with the plan's emoji as the banner's icon.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val icon = reading.emoji
        viewModel.applyProgressReward("Today's reading done", icon, ValueMapper3(12))
    }
}
