/*
 * A suspending callable that ignores its scope and calls BabyLogRepository.setTimer for item.id
 * with EventType.BREAST and true.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

private class CategorySyncer(
    val context: Context,
    val item: Baby
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BabyLogRepository.setTimer(context,
            item.id,
            EventType.BREAST, true)
    }
}
