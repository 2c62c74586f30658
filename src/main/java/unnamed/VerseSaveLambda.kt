/*
 * Passes book, chapter and verse straight to the repository's family relay update.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

class VerseSaveLambda(
    private val viewModel: AppViewModel,
    private val book: String,
    private val chapter: String,
    private val verse: String,
) {
    suspend operator fun invoke() = viewModel.repository.updateFamilyRelay(book, chapter, verse)
}
