/*
 * Saves a copy of the book progress as a note whose id is the current time in milliseconds.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class ProgressSaver(
    private val context: Context,
    private val progress: BookProgress,
) {
    suspend operator fun CoroutineScope.invoke() {
        NoteStore.instance.saveNote(context, progress.copy(id = System.currentTimeMillis()))
    }
}
