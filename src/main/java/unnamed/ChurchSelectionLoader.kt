/*
 * Joins the church given by path through the view model and, when an id comes back, clears the
 * loading flag and navigates to that church's route.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

class ChurchSelectionLoader(
    private val model: AppViewModel,
    private val path: String,
    private val onNavigate: (String) -> Unit,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        val churchId = model.joinChurch(path)
        if (churchId != null) {
            loadingState.value = false
            onNavigate("church/$churchId")
        }
    }
}
