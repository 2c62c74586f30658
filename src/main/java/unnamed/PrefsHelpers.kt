// The preference helper MarkWalkNotifiedAction calls: PrefsHelpers.
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

object PrefsHelpers {
    /** Puts [value] under [key] in the preferences being edited. */
    @JvmStatic
    fun <T> setValue(value: T, prefs: MutablePreferences, key: Preferences.Key<T>) {
        prefs[key] = value
    }
}
