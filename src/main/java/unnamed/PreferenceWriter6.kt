package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class PreferenceWriter6(private val store: PreferencesRepository, private val key: Preferences.Key<Long>, private val value: Long?)
{

    // Stores the value under the key, or removes the key when the value is null.
    suspend fun write(): Preferences {
        // edit applies the change as one transaction and returns the preferences it wrote.
        return store.dataStore.edit {
            if (value == null) {
                it.remove(key)
            } else {
                // value is a val, so it is smart-cast to Long here.
                it[key] = value
            }
        }
    }
}
