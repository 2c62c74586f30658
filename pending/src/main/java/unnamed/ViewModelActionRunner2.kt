/*
 * Maps a one-argument UI callback onto an AppViewModel action chosen by the integer kind fixed at
 * construction. Each call casts its argument to the type that kind expects, and an argument of the
 * wrong type throws ClassCastException. Most kinds either call a view-model method directly or
 * launch a coroutine in viewModelScope, so the work is tied to the view model's lifetime and
 * invoke returns at once. Kinds that depend on shared state read challengeState or uiState
 * synchronously first, and launch nothing when a required value is blank or null. Every branch
 * returns Unit except kind 11.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

public class ViewModelActionRunner2(val kind: Int, val viewModel: AppViewModel) :
    Function1<Any?, Any?> {

    public override fun invoke(p1: Any?): Any? {
        var result: Any? = null
        // Kinds 0 through 15 are matched explicitly; any other value, including a negative one,
        // falls through to the check-in branch at the end.
        when (kind) {
            0 -> {
                viewModel.toggleSharing(p1 as Boolean)

                result = Unit
            }
            1 -> {
                viewModel.viewModelScope.launch(
                    block = PreferenceWriteJob(p1 as SettingsRequest, viewModel, null) as suspend CoroutineScope.() -> Unit
                )

                result = Unit
            }
            2 -> {
                // The plan is looked up by the String argument; when none is found nothing is
                // launched, but the call still returns Unit.
                val plan: DailyPlan? = DailyPlanner.findPlan(p1 as String, true)

                if (plan != null) {
                    // The day key is read here, on the calling thread, so the launched job gets
                    // the date at the moment of the call even if it runs later.
                    val today: String = StreakRewards.todayKey()
                    viewModel.viewModelScope.launch(
                        block = CompletionNotifier(viewModel, plan, today, p1 as String, null) as suspend CoroutineScope.() -> Unit
                    )
                }

                result = Unit
            }
            3 -> {
                viewModel.setSelectedItems(p1 as Set<*>)

                result = Unit
            }
            4 -> {
                viewModel.startFreeTrial(p1 as CoachType)

                result = Unit
            }
            5 -> {
                viewModel.viewModelScope.launch(
                    block = ApplyPrefAndResetState(viewModel, p1 as Boolean, null) as suspend CoroutineScope.() -> Unit
                )

                result = Unit
            }
            6 -> {
                viewModel.setSubscription(p1 as ThemeMode)

                result = Unit
            }
            7 -> {
                viewModel.viewModelScope.launch(
                    block = SetPreferenceFlagCoroutine(viewModel, p1 as Boolean, null) as suspend CoroutineScope.() -> Unit
                )

                result = Unit
            }
            8 -> {
                // true selects FAITH and false selects WELLNESS.
                val mode: JourneyMode = if (p1 as Boolean) JourneyMode.FAITH else JourneyMode.WELLNESS

                viewModel.viewModelScope.launch(
                    block = ApplyPreferenceEditJob(viewModel, mode, null) as suspend CoroutineScope.() -> Unit
                )

                result = Unit
            }
            9 -> {
                viewModel.viewModelScope.launch(
                    block = ApplyPreferenceLambda(viewModel, p1 as Boolean, null) as suspend CoroutineScope.() -> Unit
                )

                result = Unit
            }
            10 -> {
                viewModel.viewModelScope.launch(
                    block = SavePreferenceJob2(null, viewModel, p1 as String) as suspend CoroutineScope.() -> Unit
                )

                result = Unit
            }
            11 -> {
                // Unlike every other branch, this starts no work and returns a new DisposeAction2
                // built from the view model and 10 instead of Unit.
                result = DisposeAction2(viewModel, 10)
            }
            12 -> {
                val liveState: MutableStateFlow<ChurchState> = viewModel.challengeState

                val challengeUrl: String = (liveState.value as ChurchState).code

                // All three checks must pass for the job to launch: a non-blank code, a non-null
                // doc and a non-blank firebaseUid. If any one fails, the call does nothing.
                if (!StringUtils.isBlank(challengeUrl)) {
                    val doc: ChurchDocument? = (liveState.value as ChurchState).doc

                    if (doc != null) {
                        val uid: String = (viewModel.uiState.value as AppState).firebaseUid

                        if (!StringUtils.isBlank(uid)) {
                            viewModel.viewModelScope.launch(
                                block = SetItemFlagJob(viewModel, p1 as Boolean, challengeUrl, doc, uid, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                }

                result = Unit
            }
            13 -> {
                val liveState: MutableStateFlow<ChurchState> = viewModel.challengeState

                val challengeUrl: String = (liveState.value as ChurchState).code

                if (!StringUtils.isBlank(challengeUrl)) {
                    val uid: String = (viewModel.uiState.value as AppState).firebaseUid

                    if (!StringUtils.isBlank(uid)) {
                        val doc: ChurchDocument? = (liveState.value as ChurchState).doc

                        if (doc != null) {
                            // Beyond kind 12's checks (made here with uid before doc), the doc's
                            // challenge must also be non-null, and that challenge, not the doc, is
                            // what goes to UpdateItemAction.
                            val challenge: Challenge? = doc.challenge

                            if (challenge != null) {
                                viewModel.viewModelScope.launch(
                                    block = UpdateItemAction(viewModel, challengeUrl, challenge, uid, p1 as Boolean, null) as suspend CoroutineScope.() -> Unit
                                )
                            }
                        }
                    }
                }

                result = Unit
            }
            14 -> {
                viewModel.viewModelScope.launch(
                    block = PersistFlag(viewModel, p1 as Boolean, null) as suspend CoroutineScope.() -> Unit
                )

                result = Unit
            }
            15 -> {
                val flag: Boolean = p1 as Boolean
                val today: String = StreakRewards.todayKey()

                viewModel.viewModelScope.launch(
                    block = UpdatePreferenceCoroutine(null, viewModel, today, flag) as suspend CoroutineScope.() -> Unit
                )

                result = Unit
            }
            else -> {
                // Date, ratings, note, phase and timestamp are rebuilt from this incoming
                // check-in, while focus and tags are copied through unchanged.
                val checkIn: CheckIn2 = p1 as CheckIn2
                val state: AppState = viewModel.uiState.value as AppState
                val today: String = StreakRewards.todayKey()
                // Rules are tried in order. A male user gets mensPhase's name; otherwise
                // daily-focus users get the label of the focus for today's Calendar.DAY_OF_WEEK (1
                // is Sunday, 7 is Saturday); otherwise cycle trackers get cyclePhase's name;
                // anyone else gets an empty string.
                val phase: String = when {
                    state.user.gender == Gender.MALE -> state.mensPhase.name
                    WellnessContent.usesDailyFocus(state) -> UiHelpers2.focusLabel(
                        WellnessContent.focusForDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                    )
                    WellnessContent.tracksCycle(state) -> state.cyclePhase.name
                    else -> ""
                }
                // Ratings are kept within 1..5
                val mood: Int = MathUtils.clamp(checkIn.mood, 1, 5)
                // Each rating is clamped the same way; for example 0 becomes 1, 9 becomes 5 and 3
                // stays 3.
                val energy: Int = MathUtils.clamp(checkIn.energy, 1, 5)
                val sleep: Int = MathUtils.clamp(checkIn.sleep, 1, 5)
                val stress: Int = MathUtils.clamp(checkIn.stress, 1, 5)
                // Single-line note of at most 200 characters
                val note: String = StringUtils.truncate(
                    200,
                    NumberParser.replace(StringUtils.trim(checkIn.note).toString(), "\n", " ")
                )
                // The record's date is today's key and its timestamp is the current wall-clock
                // millis, so two submissions on one day share the same date key.
                val newCheckIn: CheckIn2 = CheckIn2(
                    today,
                    mood,
                    energy,
                    sleep,
                    stress,
                    checkIn.focus,
                    checkIn.tags,
                    note,
                    phase,
                    System.currentTimeMillis()
                )

                // The uiState snapshot read above goes to the job, so it works from the state used
                // to choose the phase.
                viewModel.viewModelScope.launch(
                    block = CheckInAction(viewModel, newCheckIn, today, checkIn.focus, checkIn.tags, state, null) as suspend CoroutineScope.() -> Unit
                )

                result = Unit
            }
        }

        return result
    }
}
