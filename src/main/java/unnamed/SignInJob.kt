// The start's sign-in (UserStateCollector launches it once the user id is known): signs in anonymously when nobody is, and keeps the signed-in user's uid in the state.
package unnamed

import com.alvalio.app.data.AppViewModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SignInJob(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val firebaseAuth = FirebaseAuth.getInstance()
        val listener = FirebaseAuth.AuthStateListener { auth ->
            viewModel.mutableUiState.update { it.copy(firebaseUid = auth.currentUser?.uid ?: "") }
            // A newly signed-in account becomes the steps owner; the previous owner's counts stay
            // theirs (StepsSyncAction writes nothing while the owner is unchanged).
            val uid = auth.currentUser?.uid
            if (!uid.isNullOrBlank()) {
                viewModel.viewModelScope.launch { viewModel.dataStore.edit(StepsSyncAction(uid, null)) }
            }
        }
        firebaseAuth.addAuthStateListener(listener)
        viewModel.viewModelScope.coroutineContext[Job]?.invokeOnCompletion {
            firebaseAuth.removeAuthStateListener(listener)
        }
        viewModel.repository.ensureSignedIn()
    }
}
