/*
 * Stores the highlight choice as its enum ordinal in the preferences store.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun AppViewModel.savePreference(value: Highlight) {
    dataStore.edit { it[Settings.highlight] = value.ordinal }
}
