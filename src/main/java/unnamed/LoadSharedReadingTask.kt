/*
 * Asks the view model to start a group for the owner, recipe and token, and clears the loading
 * flag once that call returns. A non-null group id opens the route built from it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

class LoadSharedReadingTask(
    private val viewModel: AppViewModel,
    private val ownerId: String,
    private val recipeId: String,
    private val token: String,
    private val onOpen: (String) -> Unit,
    private val loading: MutableState<Boolean>
) {
    public suspend fun run() {
        val id = viewModel.startGroup(ownerId, recipeId, token)
        // On null, loading ends with an error to try again and nothing opens.
        loading.value = false
        if (id != null) {
            // For example, an id of "g7" opens "reading_together/g7".
            onOpen("reading_together/$id")
        } else viewModel.showError("Couldn't start the group right now. Check your connection and try again.")
    }
}
