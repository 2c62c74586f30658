/*
 * Failure listener whose integer id picks the reaction. Id 9 sets
 * PhoneSleepTracker.registrationFailed to true. Any other id launches SafetySharing.createCircle
 * on SafetySharing's scope, but only for a Firestore PERMISSION_DENIED error.
 */
package unnamed

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.launch

class Transformer3(private val id: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (this.id) {
            9 -> PhoneSleepTracker.registrationFailed.value = true
            else -> {
                // Any other exception type gives null here, so the code check fails and nothing
                // happens.
                val firestoreError = e as? FirebaseFirestoreException
                if (firestoreError?.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                    SafetySharing.scope.let { scope ->
                        scope.launch { SafetySharing.createCircle() }
                    }
                }
            }
        }
    }
}
