/*
 * Deletes the stored moment whose id matches the draft's id through the repository.
 */
package unnamed

import android.content.Context

suspend fun ProcessRequestCoroutine(context: Context, vault: MomentDraft) {
    BabyLogRepository.deleteMoment(context, vault.id)
}
