/*
 * Writes the given string under the FAITH key, replacing any earlier value.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

/** Stores [current] in the preferences data store. */
suspend fun setPreferenceJob(viewModel: AppViewModel, current: String) {
    viewModel.dataStore.edit { it[FAITH] = current }
}
