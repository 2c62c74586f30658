/*
 * Signs in with the given email and password through the view model, then sets the caller's
 * loading flag back to false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

class ResetLoadingState(
    private val viewModel: AppViewModel,
    private val email: String,
    private val password: String,
    private val loading: MutableState<Boolean>,
) {
    suspend fun run() {
        viewModel.signIn(email, password)
        // Loading is cleared whether or not sign-in succeeds.
        loading.value = false
    }
}
