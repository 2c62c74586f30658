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
        // On null, loading is left unchanged and nothing opens.
        if (id != null) {
            loading.value = false
            onOpen("reading_together/$id")
        }
    }
}
