/*
 * Trims the entered answer and requests a recovery code with it. It then sets the success flag or
 * an error message, which falls back to "Try again.", and afterwards clears the loading flag.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal suspend fun submitAnswerJob(
    answerState: MutableState<String>,
    successState: MutableState<Boolean>,
    errorState: MutableState<String>,
    loadingState: MutableState<Boolean>,
) {
    val result = RecoveryApi.requestCode(answerState.value.trim())
    result.fold(
        onSuccess = { successState.value = true },
        onFailure = {
            val text = it.message ?: "Try again."
            errorState.value = text
        },
    )
    loadingState.value = false
}
