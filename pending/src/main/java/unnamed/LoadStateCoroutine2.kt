package unnamed

import androidx.compose.runtime.MutableState

/**
 * Joins a circle by the code and shows the outcome. On success the code field is cleared and
 * the notification prompt is offered.
 */
internal suspend fun loadStateCoroutine2(
    userId: String?,
    exerciseDuration: MutableState<String?>,
    gifUrl: MutableState<Boolean>,
    sharedWith: MutableState<String>,
    appContext: ConfigModel,
) {
    // With no code there is nothing to join, and all states stay unchanged.
    val code = userId ?: return
    val r = SafetySharing.joinCircle(code)
    // Both values are set on every outcome, so the busy flag clears even when joining fails.
    exerciseDuration.value = errorMessage(r)
    gifUrl.value = false
    if (r is OkResult) {
        sharedWith.value = ""
        appContext.requestNotificationPermission()
    }
}
