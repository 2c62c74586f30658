package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import unnamed.Baby as ActionCallback // the baby whose breastfeeding timer starts (as SleepModeApplier takes a Baby)

private class CategorySyncer(
    val context: Context,
    val item: ActionCallback
) : suspend (CoroutineScope) -> Unit {
    /**
     * The event type is always BREAST; only the id comes from item.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        BabyLogRepository.setTimer(context,
            item.id,
            EventType.BREAST, true)
    }
}
