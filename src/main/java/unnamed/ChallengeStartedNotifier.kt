/*
 * Records the active challenge's day count, start time and count in the data store, then posts a
 * "Challenge started" message. The message is sent only after the write finishes, because edit
 * suspends until the change is stored.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.alvalio.app.data.AppViewModel

suspend fun challengeStartedNotifier(viewModel: AppViewModel, args: ColorChoice, days: Int, timestamp: Long, count: Int) {
    viewModel.dataStore.edit {
        it[intPreferencesKey("active_challenge_days")] = days
        it[longPreferencesKey("active_challenge_start")] = timestamp
        it[intPreferencesKey("active_challenge_count")] = count
    }

    val isEsUsr = viewModel.uiState.value.user.settings.isSpanish()

    // Prayer challenges show a sunrise instead of their own emoji unless isEsUsr is set
    val emoji = if (!isEsUsr && args == ColorChoice.PRAYER) "🌅" else args.emoji

    // The title is localised through the same isEsUsr flag that chose the emoji.
    viewModel.messages(RewardEvent(0, "Challenge started: ${args.title(isEsUsr)}", emoji, false, 17))
}
