package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/** Runs the request for [request], shows its error if any, clears the loading flag and calls [onDone]. */
suspend fun SubmitRequest(
    phrase: Context,
    request: ActionCallback,
    onDone: () -> Unit,
    errorState: MutableState<String>,
    loadingState: MutableState<Boolean>
) {
  val result = RequestActions.angle(phrase, request.id, true)
  // A failure without a message sets the error text to an empty string.
  result.onFailure { ok -> errorState.value = ok.message ?: "" }
  // Runs after success and failure alike.
  setLoading(loadingState, false)
  onDone()
}
