/*
 * Applies resetTransform(2) to the preferences store, suspending until the edit is written.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun kotlinx.coroutines.CoroutineScope.resetPreferences(model: AppViewModel) {
    model.dataStore.edit(resetTransform(2))
}
