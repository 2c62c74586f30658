package unnamed

import androidx.compose.runtime.MutableState

/** Ends the streak on the server, clears the loading flag and reports a failure. */
suspend fun endStreakCoroutine(loading: MutableState<Boolean>, error: MutableState<String?>) {
    val ok = PartnerSync.instance.endStreak()
    // Loading is cleared whether or not the call succeeded. The error is only ever set, never
    // cleared.
    loading.value = false
    if (!ok) error.value = "Couldn't reach the server to end it. Check your connection and try again."
}
