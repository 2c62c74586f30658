/*
 * Creates a family relay circle, stores its id in family state, starts partner sync for it and
 * posts a success event showing the invite code.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class CreateRelayJob(
    private val model: AppViewModel,
    private val userId: String,
    private val displayName: String,
    private val familyName: String
) {
    suspend fun run() {
        try {
            // A blank family name falls back to "Our Family".
            val (circleId, code) = model.repository2.createFamilyRelay(
                userId = userId,
                displayName = displayName,
                circleName = familyName.ifBlank { "Our Family" }
            )
            model.familyState.update { it.copy(partnerRelayCircleId = circleId) }
            model.startPartnerSync(circleId)
            model.messages(
                RewardEvent(
                    message = "Relay created — invite code $code",
                    emoji = "🔥",
                    success = true
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as a failure.
            throw e
        } catch (e: Exception) {
            // This covers failures from every step above. If startPartnerSync or messages throws,
            // family state already holds the new circle id.
            model.showError("Couldn't create it right now. Check your connection and try again.")
        }
    }
}
