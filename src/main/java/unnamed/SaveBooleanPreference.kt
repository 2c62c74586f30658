/*
 * Writes one boolean preference under the given key into the view model's DataStore, suspending
 * until the edit is committed.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun SavePreferenceCoroutine(
    model: AppViewModel,
    key: String,
    value: Boolean
) {
    model.dataStore.edit(SaveEditBlock(key, value))
}
