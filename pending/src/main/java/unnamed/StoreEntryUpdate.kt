/*
 * Writes a timestamped habit progress document; if the write fails, the key's cached entry is
 * removed and the exception rethrown.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

private class StoreEntryUpdate(
    private val viewModel: AppViewModel,
    private val key: String,
    private val name: String,
    private val text: String,
    private val count: Int,
) {
    suspend fun run() {
        try {
            viewModel.habitRepository.setHabitProgress(key, name, HabitProgressDoc(text, count, System.currentTimeMillis()))
        } catch (e: Exception) {
            viewModel.cache.remove(key)
            throw e
        }
    }
}
