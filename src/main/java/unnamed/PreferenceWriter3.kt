/*
 * Edits the view model's DataStore preferences with a transform built from the given value.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

internal suspend fun PreferenceWriter3(viewModel: AppViewModel, value: String) {
    viewModel.dataStore.edit(RemoveChallengeCoroutine(null, viewModel, value))
}
