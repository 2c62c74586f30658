package unnamed

import androidx.datastore.preferences.core.Preferences
import com.alvalio.app.data.PrefKeys

/**
 * The automatic walk features: detect notices walking, suggest offers to start a walk, track
 * starts recording one by itself.
 */
data class AutoPrefs(
    @JvmField val detect: Boolean,
    @JvmField val suggest: Boolean,
    @JvmField val track: Boolean,
)

object AutoPrefsReader {
    /** Each flag is off until it is switched on (AutoSettingsWriter stores all three). */
    @JvmStatic
    fun read(prefs: Preferences): AutoPrefs = AutoPrefs(
        detect = prefs[PrefKeys.AUTO_DETECT] ?: false,
        suggest = prefs[PrefKeys.AUTO_SUGGEST] ?: false,
        track = prefs[PrefKeys.AUTO_TRACK] ?: false,
    )
}
