/*
 * Launches a connect for a non-blank uid unless a session is active, without awaiting it.
 */
package unnamed

import kotlinx.coroutines.launch

suspend fun LaunchIfNotBlankCoroutine(profile: UserProfile) {
    val userId = profile.uid
    if (!userId.isBlank() && SessionController.state.value !is ActiveSession) {
        SessionController.scope.launch {
            SessionController.connect(userId)
        }
    }
}
