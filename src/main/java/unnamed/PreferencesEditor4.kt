/*
 * Applies updates to the view model's DataStore in one edit transaction through
 * EditPreferencesLambda.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun PreferencesEditor4(viewModel: AppViewModel, updates: Denomination) {
    viewModel.dataStore.edit(EditPreferencesLambda(updates))
}
