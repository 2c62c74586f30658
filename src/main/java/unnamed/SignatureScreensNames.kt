// Names the journeys screen (JourneysScreen.kt) calls, pointed at what the app has under other names.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.launch

/** The user's settings (journey mode and the rest) as the journeys screen reads them. */
val AppState.settings: UserProfile get() = user

/** Bible journeys are the faith mode's. */
fun JourneyMode.isBible(): Boolean = isFaith()

/** The journey with [id], or the first built-in one for an unknown id. */
fun journeyFor(id: String): Journey = DateUtil.findJourney(id)

/** The speech controller the stop dialog's Listen button drives. */
@Composable
fun rememberStorySpeaker(): BackupController = JourneyStoriesCalls.rememberStorySpeaker(currentComposer, 0)

/** The dialog for a reached stop; [onRead] is null when there is no reading to open. */
@Composable
fun StopReachedDialog(stop: Milestone, speaker: BackupController, onRead: (() -> Unit)?, onDismiss: () -> Unit) =
    JourneyStoriesCalls.stopReachedDialog(stop, speaker, onRead, onDismiss, currentComposer, 0)

/** Adds [keys] ("journeyId:index") to the seen stops, stored "|"-joined as the state reads them back. */
fun AppViewModel.markStopsSeen(keys: List<String>) {
    viewModelScope.launch {
        dataStore.edit { prefs ->
            val seen = prefs[PrefKeys.JOURNEY_STOPS_SEEN].orEmpty().split("|").filter { it.isNotBlank() }
            prefs[PrefKeys.JOURNEY_STOPS_SEEN] = (seen + keys).distinct().joinToString("|")
        }
    }
}
