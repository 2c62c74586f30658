/*
 * Creates a circle, puts its error message into status and clears loading; only on an OkResult
 * does it call disable on onFreezeClick.
 */
package unnamed

import androidx.compose.runtime.MutableState

private suspend fun syncState(  status: MutableState<String?>,  loading: MutableState<Boolean>,  onFreezeClick: () -> Unit
  ) {
    val result = SafetySharing.createCircle()
    status.value = errorMessage(result)
    loading.setLoading(false)
    if (result is OkResult) {
      onFreezeClick.disable()
    }
  }
