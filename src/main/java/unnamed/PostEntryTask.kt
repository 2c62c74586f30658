/*
 * Builds a reading note from the user id, the text passed through `truncate` with 80, the state,
 * the time and the current epoch millis, then adds it to the group. Cancellation is rethrown, and
 * other failures post a retry message.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

suspend fun postEntry(
    viewModel: AppViewModel,
    groupId: String,
    uid: String,
    text: String,
    state: Int,
    time: String
    ) {
    try {
        val newNote = ReadingNoteDoc(uid, truncate(80, text), state, time, System.currentTimeMillis())
        viewModel.repository2.addReadingNote(groupId, newNote)
    } catch (e: CancellationException) { throw e }
    catch (e: Exception) { viewModel.postMessage("Couldn't post that. Check your connection and try again.") }
}
