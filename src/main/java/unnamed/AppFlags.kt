package unnamed

import androidx.datastore.preferences.core.Preferences
import com.alvalio.app.data.PrefKeys

/**
 * The content mode stored in the app's preferences: faith, or wellness (no faith content). A
 * missing or unknown name reads as faith.
 */
fun appFlags(prefs: Preferences): JourneyMode =
    JourneyMode.values().firstOrNull { it.name == prefs[PrefKeys.CONTENT_MODE] } ?: JourneyMode.FAITH
