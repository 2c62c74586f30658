/*
 * Writes one string preference through the view model's DataStore in a single edit transaction.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun SavePreferenceTask(viewModel: AppViewModel, prefKey: String, prefValue: String) {
    viewModel.dataStore.edit(PutPreference(prefKey, prefValue, null))
}
