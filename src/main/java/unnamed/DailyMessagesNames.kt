// The daily AI messages (living-faith message, coach note) the state collector asks for once a day, and the faith reminder's follow-up and rescheduling the FAITH alarm runs.
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** An identifier made readable ("LIVING_FAITH_MESSAGE" or "living_faith_message" gives "Living faith message"), for the labels no file holds. */
fun readableName(name: String): String = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

/**
 * Asks the coach service (fetchReply, as the coach plan and the journal reply do) for today's
 * message: [system] over one user message [request]. Like CoachPlanUpdate, a non-blank reply is
 * stored for today under [dateKey] and [messageKey] (where PreferencesStateCollector reads it back)
 * and put in the state with the loading mark cleared; a blank reply or a failure only clears the
 * mark, so the collector asks again on another day.
 */
private fun AppViewModel.requestDailyMessage(
    system: String,
    request: String,
    dateKey: Preferences.Key<String>,
    messageKey: Preferences.Key<String>,
    mark: (AppState, Boolean, String?) -> AppState,
) {
    mutableUiState.update { mark(it, true, null) }
    viewModelScope.launch {
        try {
            val reply = withContext(Dispatchers.IO) {
                fetchReply(system, listOf(ChatMessage("s", "user", request)))
            }.trim()
            if (reply.isBlank()) {
                mutableUiState.update { mark(it, false, null) }
            } else {
                val today = StreakRewards.todayKey()
                dataStore.edit {
                    it[dateKey] = today
                    it[messageKey] = reply
                }
                mutableUiState.update { mark(it, false, reply) }
            }
        } catch (e: Exception) {
            mutableUiState.update { mark(it, false, null) }
        }
    }
}

/**
 * Today's living-faith message (LIVING_FAITH_MESSAGE). No file holds its prompt: the request is
 * the stored message's own name, under the coach prompts' closing lines (PromptTemplate.footer).
 */
fun AppViewModel.requestLivingFaithMessage() = requestDailyMessage(
    PromptTemplate.footer(isBeliever()),
    readableName(PrefKeys.LIVING_FAITH_MESSAGE.name),
    PrefKeys.LIVING_FAITH_DATE,
    PrefKeys.LIVING_FAITH_MESSAGE,
) { state, loading, message ->
    if (message == null) state.copy(livingFaithLoading = loading)
    else state.copy(livingFaithMessage = message, livingFaithDate = StreakRewards.todayKey(), livingFaithLoading = loading)
}

/**
 * Today's coach note (COACH_NOTE_MESSAGE), shown by the walk tab's coach card. CoachPlanUpdate's
 * grounded prompt is not used; the request here is the feature's name (ADAPTIVE_COACH) and
 * today's score so far (dailyScoreBreakdown: its label and focus), one of the signals that prompt
 * is grounded in.
 */
fun AppViewModel.requestCoachNote() {
    requestDailyMessage(
        readableName(AiQuota.ADAPTIVE_COACH.name) + "\n" + PromptTemplate.footer(isBeliever()),
        buildContext(mutableUiState.value),
        PrefKeys.COACH_NOTE_DATE,
        PrefKeys.COACH_NOTE_MESSAGE,
    ) { state, loading, message ->
        if (message == null) state.copy(coachNoteLoading = loading)
        else state.copy(coachNoteMessage = message, coachNoteDate = StreakRewards.todayKey(), coachNoteLoading = loading)
    }
}

/**
 * The faith reminder's follow-up: today's living-faith message, when one is stored for today,
 * in the faith reminder's notification (its id, its route "faith", its public title).
 */
suspend fun ReminderNotifications.showFaithFollowUp(context: Context) {
    val prefs = DataStores.alvaLio(context).data.first()
    if (prefs[PrefKeys.LIVING_FAITH_DATE] != StreakRewards.todayKey()) return
    val message = prefs[PrefKeys.LIVING_FAITH_MESSAGE].orEmpty()
    if (message.isBlank()) return
    ReminderNotifier.showReminderNotification(context, 1001, displayText("AlvaLio reminder"), message, "faith", null)
}

/** The faith reminder (the FAITH alarm) set again at the stored reminder time, as the daily reminder's scheduler sets it. */
suspend fun ReminderNotifications.scheduleFaith(context: Context) =
    DailyReminderScheduler.scheduleDailyReminder(context, reminderTime(context))
