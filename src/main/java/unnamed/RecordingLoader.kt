package unnamed

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

/** Loads a story recording, shows a toast when it couldn't be loaded and always clears the running flag. */
class RecordingLoader(
  private val viewModel: BackupController,
  private val storyId: String,
) {
  suspend fun load(scope: CoroutineScope) {
    try {
      val sent = CommonUtils.TWO.sendHeartEvents(viewModel.context, "stories", listOf(storyId), 700L)
      // A false result only shows a toast; nothing is retried.
      if (!sent) {
        Toast.makeText(
          viewModel.context,
          "Grace's recording couldn't be loaded. Check your connection and try again.",
          Toast.LENGTH_SHORT,
        ).show()
      }
    } finally {
      // Cleared in finally, so the flag resets even when sending throws or the coroutine is
      // cancelled.
      viewModel.running.value = false
    }
  }
}
