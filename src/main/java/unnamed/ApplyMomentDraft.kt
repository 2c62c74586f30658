/*
 * Wraps the draft in a MomentDraftAction and passes it to BabyLogRepository.updateSnapshot.
 */
package unnamed

import android.content.Context

suspend fun ApplyMomentDraft(context: Context, op: MomentDraft) {
    BabyLogRepository.updateSnapshot(context, false, MomentDraftAction(op, 8))
}
