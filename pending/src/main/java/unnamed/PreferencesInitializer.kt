/*
 * Edits the alvalio_prefs DataStore with PreferenceEditor(2, null), quietly ignoring any Throwable
 * the edit raises.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit

class PreferencesInitializer(private val context: Context) {

    suspend fun run() {
        try {
            DataStores.getDataStore(context, "alvalio_prefs").edit(PreferenceEditor(2, null))
        } catch (e: Throwable) {
            return
        }
    }
}
