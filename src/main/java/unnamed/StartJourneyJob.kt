/*
 * Stores the chosen journey id in preferences, then posts a reward message with the journey's
 * title and subtitle.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys.JOURNEY_ID

suspend fun startJourneyJob(viewModel: AppViewModel, journey: Journey, journeyId: String) {
    // edit suspends until the write finishes, so the message is added only after the id is stored.
    viewModel.dataStore.edit { it[JOURNEY_ID] = journeyId }
    viewModel.addMessage(
        RewardEvent(
            cxtProp = "Journey started: ${journey.title}",
            valueStringProp = journey.subtitle,
            actionProp = false,
        ),
    )
}
