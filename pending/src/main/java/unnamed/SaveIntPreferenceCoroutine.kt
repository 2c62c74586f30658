/*
 * Writes both integers in one DataStore edit, so they are stored together.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun AppViewModel.saveIntPreference(first: Int, second: Int) {
    dataStore.edit {
        it[DataKeys.FIRST_INT] = first
        it[DataKeys.SECOND_INT] = second
    }
}
