package unnamed

import com.alvalio.app.data.AppViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun MessageSender(
    viewModel: AppViewModel,
    targetId: String,
    parentId: String,
    author: String,
    displayName: String
) {
    // Failures are dropped silently, so the user gets no error message if posting fails;
    // cancellation is passed on.
    try {
        val repository = viewModel.repository
        val wallKey = viewModel.getOrCreateWallKey(false)
        // The reply is stamped with the current wall-clock time in milliseconds.
        val comment = TestimonyComment(wallKey, author, false, displayName, System.currentTimeMillis())
        repository.postFeedReply(targetId, parentId, comment)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
    }
}
