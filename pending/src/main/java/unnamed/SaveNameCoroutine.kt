/*
 * Saves a name by running StringPreferenceWriter inside a single edit of the view model's
 * preferences DataStore; the edit call suspends until the write is committed.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CoroutineScope

class SaveNameCoroutine(
    private val viewModel: AppViewModel,
    private val name: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataStore.edit { StringPreferenceWriter(name, null).invoke(it) }
    }
}
