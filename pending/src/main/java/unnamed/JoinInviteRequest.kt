/*
 * Given a Baby invite, calls BabyLogRepository.updateSnapshot with its id: with an AlarmPayload
 * when joining, otherwise with a ChipToggle that carries the callback.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class JoinInviteRequest(
    private val joining: Boolean,
    private val context: Context,
    private val invite: Baby,
    private val callback: Side,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val doc = invite.id
        if (joining) {
            BabyLogRepository.updateSnapshot(context, false, AlarmPayload(doc, 6))
        } else {
            BabyLogRepository.updateSnapshot(context, false, ChipToggle(4, doc, callback))
        }
    }
}
