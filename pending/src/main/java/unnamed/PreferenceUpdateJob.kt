/*
 * Writes the given CycleGoal's key under ChurchModeUpdater, replacing any earlier value.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun preferenceUpdateJob(viewModel: AppViewModel, update: CycleGoal) {
    viewModel.dataStore.edit { it[ChurchModeUpdater] = update.key }
}
