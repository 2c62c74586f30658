/*
 * Asks FeedbackApi to send a password reset for e, then sets state to LoggedInState on success or
 * to RequestFailed otherwise.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull

private suspend fun sendRequestCoroutine(e: String) {
    // After 15 seconds withTimeoutOrNull gives null, and null falls to the failure branch just as
    // false does.
    val sent = withTimeoutOrNull(15_000L) { FeedbackApi.sendPasswordReset(e) }
    state.value = when (sent) {
        true -> LoggedInState
        else -> RequestFailed("Couldn't send the request. Check your internet connection and try again, or email support@app.example.")
    }
}
