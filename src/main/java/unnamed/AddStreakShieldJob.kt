/*
 * Adds two free streak shields to the stored count, treating a missing count as zero, in one data
 * store edit, then posts a reward message.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.alvalio.app.data.AppViewModel

suspend fun addStreakShieldJob(viewModel: AppViewModel) {
    viewModel.dataStore.edit { prefs ->
        prefs[intPreferencesKey("free_streak_shields")] =
            (prefs[intPreferencesKey("free_streak_shields")] ?: 0) + 2
    }
    viewModel.messages(RewardEvent(0, "Streak Shield added", "\uD83D\uDEE1\uFE0F", false, 17))
}
