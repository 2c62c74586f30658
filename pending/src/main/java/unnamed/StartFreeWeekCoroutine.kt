/*
 * Starts a free trial week for a plan and shows the outcome in the view model's UI state. A forced
 * trust report goes out first, and any error from it is ignored. The trial request then runs on
 * the IO dispatcher with a hashed planId. Each of the three result types clears isStartingTrial.
 * An active trial extends feature end times, saves them and closes the paywall. persistTrial
 * decides whether expiry is written to the data store and whether a failure message is shown.
 */
package unnamed

import android.widget.Toast
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class StartFreeWeekCoroutine(
    val viewModel: AppViewModel,
    val planId: String,
    val persistTrial: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val app = viewModel.app
        try {
            NotificationHelper2.sendTrustReport(app, force = true)
        } catch (ignored: Throwable) {
        }
        val result: TrialResult = try {
            val uid = PeriodFormatter.hashTrialId(planId)
            withContext(Dispatchers.IO, StartTrialRequest(uid))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every other exception becomes this fixed failure message.
            TrialFailed("Couldn't start your free week. Try again in a moment.")
        }
        when (result) {
            is TrialActive -> {
                val plan = viewModel.uiState.value.user.plan
                var patched = plan
                // Every feature stays unlocked at least until the trial ends.
                for (feature in PremiumFeature.entries) {
                    // Keeps the later end date: a feature ending at 100 becomes the trial's 500,
                    // while one ending at 900 stays at 900.
                    patched = patched.withEnd(feature, maxOf(plan.getEnd(feature), result.endsAt))
                }
                val usedAt = System.currentTimeMillis()
                // The same usedAt timestamp goes to the data store and to both UI fields.
                viewModel.dataStore.edit(SaveTrialAccess(patched, usedAt))
                viewModel.uiState.update { state ->
                    state.copy(
                        user = state.user.copy(plan = patched, trialUsedAt = usedAt),
                        showPaywall = false,
                        trialUsedAt = usedAt,
                        isStartingTrial = false,
                        trialNotice = null,
                    )
                }
                val text = StringResources.localize(
                    "Your free week of everything is on until " + AppViewModel.formatDate(result.endsAt) + ". \uD83C\uDF89"
                )
                Toast.makeText(app, text, Toast.LENGTH_LONG).show()
            }
            is TrialExpired -> {
                if (persistTrial) {
                    // The expiry edit runs only for persisted trials.
                    viewModel.dataStore.edit(PreferencesEdit(2))
                }
                viewModel.uiState.update { state ->
                    state.copy(
                        isStartingTrial = false,
                        paywallReason = null,
                        trialExpiredDetails = result.reason,
                    )
                }
            }
            is TrialFailed -> {
                // With persistTrial set, the paywall reason is cleared rather than showing the
                // failure message.
                val msg = if (persistTrial) null else result.message
                viewModel.uiState.update { state ->
                    state.copy(isStartingTrial = false, paywallReason = msg)
                }
            }
        }
    }
}
