/*
 * Posts a message to a cycle's feed, stamped with the current time and a flag for crisis terms,
 * and shows a retry message if the post fails.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

suspend fun SendMessageCoroutine(
    model: AppViewModel,
    cyclePregnancyId: String,
    myUid: String,
    myName: String,
    text: String
) {
    try {
        model.repository.addCyclePost(cyclePregnancyId, CirclePost(
            myUid,
            myName,
            text,
            System.currentTimeMillis(),
            AppConstants.containsCrisisTerm(text)
        ))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops. Only other failures produce the
        // user message.
        throw e
    } catch (e: Exception) {
        model.showMessage("Your post didn't send. Check your connection and try again.")
    }
}
