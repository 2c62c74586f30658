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
        val ok = viewModel.signIn(email, password)
        // On a failed sign-in, loading is left unchanged.
        if (ok) {
            loading.value = false
        }
    }
}
