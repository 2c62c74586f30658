// Names the j2_2 part's pending Java files call that no file declares: PrefsHelpers (MarkWalkNotifiedAction).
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
