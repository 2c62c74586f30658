/*
 * Suspends until the view model's preferences DataStore has applied a DevotionalStreakUpdate edit
 * carrying today's key from StreakRewards.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CoroutineScope

class SavePreferenceCoroutine(
    private val viewModel: AppViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var storedDate = StreakRewards.todayKey()
        viewModel.dataStore.edit(DevotionalStreakUpdate(storedDate))
    }
}
