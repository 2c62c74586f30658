// The start's sign-in (UserStateCollector launches it once the user id is known): signs in anonymously when nobody is, and keeps the signed-in user's uid in the state.
package unnamed

import com.alvalio.app.data.AppViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SignInJob(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FirebaseAuth.getInstance().addAuthStateListener { auth ->
            viewModel.mutableUiState.update { it.copy(firebaseUid = auth.currentUser?.uid ?: "") }
        }
        viewModel.repository.ensureSignedIn()
    }
}
