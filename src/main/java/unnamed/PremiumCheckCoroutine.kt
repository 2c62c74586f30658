/*
 * Switches the active devotional plan in DataStore, or starts a premium free trial instead when
 * the user lacks plan access.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun premiumCheck(viewModel: AppViewModel, key: String) {
    // Choosing the already active plan does nothing.
    if (key == viewModel.uiState.value.activeDevotionalPlanId) return
    val uiState = viewModel.uiState
    // Switching to another plan needs access to devotional plans
    if (!PlanAccess.isAccessibleNow(uiState.value.user, AiQuota.DEVOTIONAL_PLANS) &&
        key != uiState.value.activeDevotionalPlanId) {
        viewModel.startFreeTrial(CoachType.PREMIUM_DEVOTIONAL)
        return
    }
    viewModel.dataStore.edit(ActivePlanEdit(key, null))
}
