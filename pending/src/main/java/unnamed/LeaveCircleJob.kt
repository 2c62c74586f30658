/*
 * Runs a Firestore transaction on the circle's document for this user, then clears the circle
 * fields of the search state and confirms with a message.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

suspend fun leaveCircleJob(viewModel: AppViewModel, circleId: String, userId: String) {
    try {
        val circleRef = FirebaseFirestore.getInstance().collection("cycleCircles").document(circleId)
        FirebaseFirestore.getInstance().runTransaction(BenchmarkLogger(circleRef, userId, "cycleCircles", 22)).await()
        viewModel.searchState.update { it.copy(circleId = null, inviteCode = "", circle = null, members = emptyList()) }
        viewModel.showMessage("You left the circle.")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other failure leaves the search state unchanged.
        viewModel.showMessage("Couldn't leave right now. Check your connection.")
    }
}
