/*
 * Marks today's devotional as done and stores the active plan id, then mirrors the plan id into UI
 * state and forces a headline refresh.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update

internal suspend fun AppViewModel.resetSession(planId: String) {
    val today = StreakRewards.todayKey()
    dataStore.edit { prefs ->
        prefs[DataKeys.DEVOTIONAL_DONE] = today
        prefs[DataKeys.ACTIVE_DEVOTIONAL_PLAN_ID] = planId
    }
    _uiState.update { it.copy(activeDevotionalPlanId = planId) }
    updateHeadline(force = true)
}
