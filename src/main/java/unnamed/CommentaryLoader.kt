/*
 * Loads one chapter's commentary from CommentaryCache into commentaryState and uses the loading
 * flag and the error text to report progress and failure.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun CommentaryLoader(
    context: Context,
    book: String,
    chapter: Int,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    commentaryState: MutableState<ChapterData?>
): Unit {
    // The old error is cleared first, so a message shown after this run belongs only to this run.
    loading.value = true
    error.value = null
    try {
        val result = CommentaryCache.loadCommentary(context, book, chapter)
        commentaryState.value = result
        // A null result still overwrites the previous commentary.
        if (commentaryState.value == null) error.value =
            "There's no commentary on this chapter."
    } catch (e: Exception) {
        error.value = e.message ?: "Couldn't open the commentary."
    }
    // The catch does not rethrow, so loading is reset on both paths.
    loading.value = false
}
