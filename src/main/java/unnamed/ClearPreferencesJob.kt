/*
 * Edits the view model's DataStore preferences with a ResetPostpartumChecks transform.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun clearPreferencesJob(viewModel: AppViewModel) =
    viewModel.dataStore.edit(ResetPostpartumChecks(2, null))
