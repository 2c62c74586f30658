/*
 * Reads a string inside a DataStore edit and publishes the parsed check-in entries to the view
 * model's pending state.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

internal class PreferenceStringUpdater(
    private val limit: Int,
    private val model: AppViewModel,
) {
    suspend fun run() {
        val holder = DisplayNameHolder()
        // Starting empty means parseEntries receives "" if the edit never writes a value.
        holder.value = ""
        // edit suspends until the transaction completes, so the holder is filled before it is read
        // on the next line.
        model.dataStore.edit(PastorCheckinUpdate(holder, limit, null))
        model.pendingState.value = CheckInPrompts.parseEntries(holder.value as String)
    }
}
