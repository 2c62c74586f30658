/*
 * Suspends while the view model's DataStore is edited by an IntPreferenceUpdate that carries
 * value.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

suspend fun PreferenceWriter4(value: Int, viewModel: AppViewModel) {
    viewModel.dataStore.edit(IntPreferenceUpdate(value, null))
}
