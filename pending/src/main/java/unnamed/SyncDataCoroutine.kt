/*
 * Launches two sibling coroutines in the caller's scope with the same raw bytes; only the upload
 * call also gets today's date key.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.syncData(
    viewModel: AppViewModel,
    userId: String,
    rawBytes: ByteArray,
) {
    val dateKey = StreakRewards.todayKey()
    launch { UploadRecordJob(viewModel, userId, dateKey, rawBytes) }
    launch { SendPayloadAction(viewModel, userId, rawBytes) }
}
