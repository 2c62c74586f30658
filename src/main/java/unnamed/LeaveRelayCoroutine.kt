/*
 * Removes the user's uid from a family relay's memberUids inside a Firestore transaction, then
 * resets the relay state and shows a confirmation; any failure except cancellation shows a retry
 * message instead.
 */
package unnamed

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

internal suspend fun AppViewModel.leaveRelay(relayId: String, uid: String) {
    try {
        val relayRef = FirebaseFirestore.getInstance().collection("familyRelays").document(relayId)
        FirebaseFirestore.getInstance().runTransaction { tx ->
            tx.update(relayRef, "memberUids", FieldValue.arrayRemove(uid))
        }.await()
        // This runs only after the await succeeds, so a failed write leaves the relay state
        // unchanged.
        _filterState.update { FamilyRelayState() }
        showMessage("You left the relay.")
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        showMessage("Couldn't leave right now. Check your connection.")
    }
}
