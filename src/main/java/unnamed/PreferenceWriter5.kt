/*
 * Applies PacingDaysUpdate with two integers for the given key inside one DataStore edit, so both
 * writes are committed together.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

class PreferenceWriter5(
    private val valueA: Int,
    private val valueB: Int,
    private val model: AppViewModel,
    private val key: String,
) {
    suspend fun write() {
        val c = model.dataStore
        c.edit { preferences ->
            PacingDaysUpdate(key, valueA, valueB).invoke(preferences)
        }
    }
}
