/*
 * Suspends until the UI state is loaded and onboarding is done, then requests any needed
 * permissions.
 */
package unnamed

import com.alvalio.app.MainActivity
import kotlinx.coroutines.flow.first

class PermissionRequester(private val activity: MainActivity) {
    suspend fun request() {
        activity.vm.uiState.first { it.loaded && it.hasCompletedOnboarding }
        activity.requestPermissionsIfNeeded()
    }
}
