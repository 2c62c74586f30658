package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BackupController(
    val context: Context,
    val scope: CoroutineScope
) {
    val running = mutableStateOf(false)
    /** The same state under the name the story dialog (JourneyStoriesKt) reads for its Listen/Stop label. */
    @JvmField val speaking = running
    var job: Job? = null

    fun toggleTask(s: String) {
        if (running.value) {
            cancel()
        } else {
            // Set before launching, so a second toggle cancels instead of starting another job.
            running.value = true
            job = scope.launch {
                runBackupTask(this@BackupController, s)
            }
        }
    }

    /**
     * Resets running even when no job exists.
     */
    fun cancel() {
        job?.cancel()
        running.value = false
    }
}
