/*
 * Reads one preferences snapshot as a key-to-value map, empty when the data flow ends without
 * emitting.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.firstOrNull

suspend fun preferencesAsMapJob(repository: PreferencesRepository): Map<Preferences.Key<*>, Any> =
    repository.dataStore.data.firstOrNull()?.asMap() ?: emptyMap()
