package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.CancellationException

private suspend fun SaveLongPreferenceCoroutine(context: android.content.Context, value: Long) {
    // Cancellation is passed on; any other failure while writing is swallowed.
    try {
        DataStores.getDataStore(context, "alvalio_prefs").edit { prefs ->
            prefs[longPreferencesKey("earnings_cents")] = value
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
    }
}
