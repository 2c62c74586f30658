/*
 * Adds a step count to a mission by passing an EmojiBuilder, built from the constructor values, to
 * StepTrustHelper.kindFour.runGated. Coroutine cancellation is rethrown, and every other exception
 * is absorbed. After a failure, a message is shown only while viewModel.isRefreshing is false, and
 * the flag is then set so later failures stay silent. A Firestore PERMISSION_DENIED code selects a
 * separate message.
 */
package unnamed

import android.app.Application

import com.alvalio.app.data.AppViewModel

import com.google.firebase.firestore.FirebaseFirestoreException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

class StepsSubmitCoroutine(
    private val timestamp: Long,
    private val steps: MissionState,
    private val application: Application,
    private val viewModel: AppViewModel,
    private val stage: String,
    private val userId: String,
    private val deviceId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            StepTrustHelper.kindFour.runGated(

                application = application,
                interval = EmojiBuilder(timestamp, null, steps, application, viewModel, stage, userId, deviceId),
            )
        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the coroutine normally instead of showing a failure
            // message; this catch must stay ahead of the general Exception catch.
            throw e
        } catch (e: Exception) {
            // Only the first failure is reported.
            if (viewModel.isRefreshing) return
            // Nothing here sets the flag back to false, so every later failure in this view model
            // stays silent until other code clears it.
            viewModel.isRefreshing = true

            // A permission-denied failure gets its own wording; everything else
            // gets the ordinary message.
            val permissionsDenied = (e as? FirebaseFirestoreException)?.code == FirebaseFirestoreException.Code.PERMISSION_DENIED
            viewModel.showMessage(
                when {
                    permissionsDenied -> "Your steps couldn't be added to the mission. The server refused them; please let Trailmark support know."
                    else -> "Your steps couldn't be added to the mission right now. Check your connection."
                }
            )
        }
    }
}
