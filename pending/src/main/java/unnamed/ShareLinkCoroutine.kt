/*
 * Forwards the callback id and filter choice to BabyLogRepository.updateSnapshot inside a
 * ChipToggle.
 */
package unnamed

import android.content.Context

suspend fun ShareLinkCoroutine(context: Context, callback: ActionCallback, choice: FilterChoice) {
    BabyLogRepository.updateSnapshot(context, false, ChipToggle(4, callback.id, choice))
}
