/*
 * Redeems a code via the view model; clears the launcher flag only on success.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

suspend fun resetFlagCoroutine2(
    model: AppViewModel,
    code: String,
    launcher: MutableState<Boolean>,
) {
    val ok = model.redeemCode(code)
    if (ok) {
        launcher.value = false
    }
}
