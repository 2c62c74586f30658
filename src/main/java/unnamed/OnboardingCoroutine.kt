/*
 * Saves the automatic settings to the view model's DataStore in one edit. Activity-transition
 * registration runs afterwards, and only if the edit returned without throwing.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CoroutineScope

class OnboardingCoroutine(
    private val viewModel: AppViewModel,
    private val autoPrefs: AutoPrefs,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataStore.edit { AutoSettingsWriter(autoPrefs, null).invoke(it) }
        WalkNotificationScheduler.registerActivityTransitions(viewModel.application)
    }
}
