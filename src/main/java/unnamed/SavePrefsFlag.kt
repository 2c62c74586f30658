package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/** Stores [value] in the app's preferences; failures opening or writing the store are ignored. */
internal suspend fun savePrefsFlag(scope: CoroutineScope, context: Context, value: Boolean) {
    runCatching {
        // Store and key names must stay stable, or a previously saved value is no longer found.
        preferencesStore(context, "alvalio_prefs").edit { prefs ->
            prefs[booleanPreferencesKey("legacy_progress_cleared")] = value
        }
    }
}
