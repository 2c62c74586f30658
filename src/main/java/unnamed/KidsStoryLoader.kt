/*
 * A suspending callable that ignores its scope, loads the "kids_story" library with false, and
 * replaces the shared stories state with the result.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class KidsStoryLoader(
    val context: Context,
    val stories: MutableState<List<Any>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stories.value =
            LibraryRepository.loadLibrary(context, "kids_story", false)
    }
}
