/*
 * Joins through a link id and, when the view model returns a church id, clears the loading flag
 * and navigates to that church.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

suspend fun churchRoute(idrefresh: String, PM: AppViewModel, onNavigate: Function1<String, Unit>, isLoading: MutableState<Boolean>) {
        val churchId = PM.joinWithLink(idrefresh)
        if (churchId != null) {
            isLoading.value = false
            // For example, id 42 gives the route church/42.
            onNavigate("church/${churchId}")
        }
    }
