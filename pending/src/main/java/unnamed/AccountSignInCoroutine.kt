/*
 * Runs a download through ModelDownloader for the file path and then publishes a final
 * DownloadStatus for that path, whether the download succeeded or not.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class AccountSignInCoroutine(
    val context: Context,
    val filePath: String,
    val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // any failure counts as an unsuccessful result
        val ok = runCatching {
            ModelDownloader.download(context, filePath, enabled, AlarmPayload(filePath, 27))
        }.getOrDefault(false)
        // Progress is set to 1f on every outcome, and the fourth argument is true only when ok is
        // false.
        ModelDownloader.downloadStatus.value = DownloadStatus(filePath, 1f, false, !ok)
    }
}
