package unnamed

import android.content.Context
import kotlinx.coroutines.launch

/**
 * Starts downloading [prayerId] unless a download is already in progress.
 */
fun startDownloadAction(
    context: Context,
    prayerId: String,
    toggle: Boolean
) {
    val status = PrayerDownloads.status
    val current = status.value
    // A download starts only when there is no status or the last one has finished.
    if (current == null || !current.inProgress) {
        val applicationContext = context.applicationContext
        // The status is set before launching, so a second call sees a download in progress.
        status.value = DownloadStatus(prayerId, 0f, true, false)
        // Only the application context goes to the launched job.
        PrayerDownloads.scope.launch {
            PrayerDownloads.download(applicationContext, prayerId, toggle)
        }
    }
}

/**
 * Stores the inverse of [toggle] for [prayerId].
 */
fun trackingToggleAction(
    context: Context,
    prayerId: String,
    toggle: Boolean
) {
    PreferenceStore.setFlag(context, prayerId, !toggle)
}
