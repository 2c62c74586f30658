/*
 * Saves the integer by running a StepGoalSaver transform through the view model's DataStore.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

suspend fun setIntPreferenceCoroutine(viewModel: AppViewModel, intValue: Int) {
    // dataStore.edit enforces transactional atomicity natively
    viewModel.dataStore.edit(StepGoalSaver(intValue))
}
