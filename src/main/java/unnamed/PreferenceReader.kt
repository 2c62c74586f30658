/*
 * Reads one key from the first DataStore snapshot, returning defaultValue when the store emits
 * nothing or lacks the key.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.firstOrNull

class PreferenceReader(private val repository: PreferencesRepository, private val key: Preferences.Key<*>, private val defaultValue: Long?) {
    suspend fun read(): Any? {
        return repository.dataStore.data.firstOrNull()?.get(key) ?: defaultValue
    }
}
