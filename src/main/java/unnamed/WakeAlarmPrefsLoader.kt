package unnamed

import androidx.datastore.preferences.core.Preferences
import com.alvalio.app.audio.WakeAlarmService
import kotlinx.coroutines.flow.first

/**
 * Reads the named preference store once and suspends until its first snapshot arrives.
 */
suspend fun WakeAlarmPrefsLoader(service: WakeAlarmService): Preferences =
    DataStoreProvider.forName(service, "alvalio_prefs").data.first()
