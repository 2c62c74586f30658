/*
 * Saves a Bible book, chapter and translation, filling any missing value from the user's saved
 * state. It builds a week window from the result and writes it with a DataStore edit.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

class SaveBibleSelection(
    private val book: Int,
    private val chapter: Int,
    private val viewModel: AppViewModel,
    private val translation: String,
) {
    suspend fun invoke() {
        val saved = viewModel.uiState.value.user
        // A book or chapter of zero or less keeps the saved one; book 0 with saved book 5 uses 5.
        val trueBook = if (book > 0) book else saved.book
        val trueChapter = if (chapter > 0) chapter else saved.chapter
        val trueTranslation = if (!StringUtils.isNullOrEmpty(translation)) {
            translation
        } else {
            saved.translation
        }
        // Returns without writing when neither the argument nor the saved state gives a
        // translation.
        if (StringUtils.isNullOrEmpty(trueTranslation)) return

        val weekWindow = AppViewModel.buildWeekWindow(viewModel, trueTranslation, trueBook, trueChapter)

        viewModel.dataStore.edit(SaveSelectionTransform(viewModel, weekWindow, null))
    }
}
