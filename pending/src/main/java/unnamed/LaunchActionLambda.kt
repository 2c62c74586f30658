/*
 * Produces click handlers for Compose callers. listenAction plays click feedback and then starts
 * listening. launchAction sets the loading flag and clears the previous result, then loads from
 * the repository in a coroutine on the given scope.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun listenAction(
    feedback: ClickFeedback,
    context: Context,
    id: String,
    title: String,
    enabled: Boolean,
    selection: MutableState<String>,
    position: MutableIntState
): () -> Unit = {
    performClickFeedback(feedback)
    BibleListeningController.startListening(context, id, title, selection.value, position.intValue, 1, enabled)
}

fun launchAction(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    result: MutableState<String?>,
    enabled: Boolean,
    context: Context,
    repository: ContentRepository,
    key: String
): () -> Unit = {
    isLoading.value = true
    result.value = null
    scope.launch {
        result.value = repository.load(context, key, enabled)
        isLoading.value = false
    }
}
