/*
 * Saves a journal reflection and refreshes the UI. The reply text starts as a default chosen by
 * content mode, and is then passed through JournalReplyCoroutine on the IO dispatcher. A new entry
 * is written through a DataStore edit, and the resulting list is copied into the UI state. Two
 * holders carry values out of the blocks. The order matters because each step reads what the
 * previous block left in its holder.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.UUID

class ReflectionSaver(
    private val appState: AppState,
    private val userId: String,
    private val viewModel: AppViewModel,
) {
    suspend fun run() {
        val useScripture = appState.user.contentMode.isFaithBased()
        val holder = DisplayNameHolder()
        // This text is the reply unless JournalReplyCoroutine replaces holder.value.
        holder.value = if (useScripture) {
            "\"He gives strength to the weary.\" — Isaiah 40:29\n\n" +
                "Thank you for sharing your heart. Keep pressing forward in faith."
        } else {
            "Thank you for taking a moment to write this down. Putting thoughts on the page helps " +
                "clear your head.\n\nBe kind to yourself today, and take one small step that feels doable."
        }
        withContext(Dispatchers.IO, JournalReplyCoroutine(useScripture, userId, holder, viewModel, null))
        val id = UUID.randomUUID().toString()
        val date = StreakRewards.todayKey()
        // The cast throws if the IO block left a non-String in the holder.
        val reply = holder.value as String
        val currentTimeMillis = System.currentTimeMillis()
        val entry = ImportedRecord(currentTimeMillis, id, date, userId, reply)
        val listHolder = DisplayNameHolder()
        // If JournalPrefsUpdate never sets this holder, the UI receives an empty journal list.
        listHolder.value = emptyList<ImportedRecord>()
        val dataStore = viewModel.dataStore
        dataStore.edit(JournalPrefsUpdate(listHolder, entry, viewModel, null))
        val uiState = viewModel.uiState
        @Suppress("UNCHECKED_CAST")
        uiState.update { it.copy(journalEntries = listHolder.value as List<ImportedRecord>) }
    }
}
