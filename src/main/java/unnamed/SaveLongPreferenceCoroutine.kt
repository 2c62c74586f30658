package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

private suspend fun SaveLongPreferenceCoroutine(context: android.content.Context, value: Long) {
    // Any failure while writing is swallowed, so the caller never learns whether the value was
    // saved.
    try {
        DataStores.getDataStore(context, "alvalio_prefs").edit { prefs ->
            prefs[longPreferencesKey("earnings_${value}_cents")] = value
        }
    } catch (_: Throwable) {
    }
}
