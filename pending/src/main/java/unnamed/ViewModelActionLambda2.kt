/*
 * Routes one value coming from the UI to an action on AppViewModel, with the action picked by
 * caseId, and then writes into a shared Compose MutableState. Each branch casts p1 to the type it
 * expects: Set, ReadingState, String, Int or HeadacheEntry. It then either calls a view-model
 * method directly or launches a coroutine block on the view model's scope. Most branches then set
 * the state to false. Branch 1 stores the reading status instead, and branch 12 stores an
 * uppercased string. Because launch returns at once, the state write happens before the launched
 * work finishes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * caseId is fixed at construction and selects the branch on every invoke; any caseId outside
 * 0..23, including a negative one, falls into the else branch.
 */
class ViewModelActionLambda2(
    val viewModel: AppViewModel,
    val state: MutableState<Any?>,
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit; a p1 whose type does not match the branch's cast throws
     * ClassCastException before any state is written.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val set = p1 as Set<*>
                val model = viewModel
                // The set is handed to the task as is, and the state is reset to false right after
                // scheduling, not after the hidden-items work completes.
                ViewModelUtils.getViewModelScope(model).launch(block = SyncHiddenItemsTask(model, set, null))
                state.value = false
                return Unit
            }
            1 -> {
                val status = p1 as ReadingState
                val isResult = status is ReadingResult
                // Only a ReadingResult starts the plan-access coroutine, with its reading; both
                // paths store the status object itself into state, so this branch leaves a
                // non-Boolean value there.
                if (isResult) {
                    val readingResult = status as ReadingResult
                    val model = viewModel
                    ViewModelUtils.getViewModelScope(model).launch(block = PlanAccessTask(model, readingResult.reading, null))
                    state.value = status
                } else {
                    state.value = status
                }
                return Unit
            }
            2 -> {
                val s = p1 as String
                val model = viewModel
                ViewModelUtils.getViewModelScope(model).launch(block = PremiumCheckCoroutine(null, model, s))
                state.value = false
                return Unit
            }
            3 -> {
                val s = p1 as String
                val model = viewModel
                // When isBusy() is true the request is dropped without any message, yet the state
                // below is still reset to false.
                if (!model.isBusy()) {
                    val stateFlow = model.uiState
                    val relayId = stateFlow.value.relayId
                    // A blank relayId stops the flow with a retry message instead of launching
                    // anything.
                    if (StringUtils.isBlankText(relayId)) {
                        model.showMessage("Still connecting. Try again in a moment.")
                    } else if (!PlanAccess.hasPlan(stateFlow.value.settings, AiQuota.FAMILY_RELAY)) {
                        model.startFreeTrial(CoachType.FAMILY_RELAY)
                    } else {
                        val displayName = stateFlow.value.displayName
                        // Falls back to getMemberTitle() when the display name is blank, so the
                        // job always receives the result of one of the two.
                        val name = if (StringUtils.isBlankText(displayName)) model.getMemberTitle() else displayName
                        ViewModelUtils.getViewModelScope(model).launch(block = CreateRelayJob(model, relayId, name, s, null))
                    }
                }
                state.value = false
                return Unit
            }
            4 -> {
                val s = p1 as String
                viewModel.sendReply2(s)
                state.value = false
                return Unit
            }
            5 -> {
                val s = p1 as String
                viewModel.joinGroup(s)
                state.value = false
                return Unit
            }
            6 -> {
                val entry = p1 as HeadacheEntry
                viewModel.handleAction(entry)
                state.value = false
                return Unit
            }
            7 -> {
                val s = p1 as String
                val model = viewModel
                // The input goes through trim and then limit with 140; if the outcome is blank,
                // nothing is launched.
                val text = StringUtils.limit(140, StringUtils.trim(s).toString())
                if (!StringUtils.isBlankText(text)) {
                    val value = model.uiState.value
                    // The repair runs only with full or trial access; otherwise the input is
                    // discarded silently.
                    if (value.hasAccess || value.hasTrialAccess) {
                        ViewModelUtils.getViewModelScope(model).launch(block = RepairStreakAction(null, model, text))
                    }
                }
                state.value = false
                return Unit
            }
            8 -> {
                val s = p1 as String
                viewModel.resetProfile(s)
                state.value = false
                return Unit
            }
            9 -> {
                val s = p1 as String
                val model = viewModel
                ViewModelUtils.getViewModelScope(model).launch(block = SaveCodeJob(null, model, s))
                state.value = false
                return Unit
            }
            10 -> {
                val s = p1 as String
                viewModel.joinWithLink(s)
                state.value = false
                return Unit
            }
            11 -> {
                val intValue = p1 as Int
                // p1 is used as an ordinal into ReminderTime.values(); a negative or too-large
                // value throws ArrayIndexOutOfBoundsException before anything is launched or the
                // state is reset.
                val reminderTime = ReminderTime.values()[intValue]
                val model = viewModel
                ViewModelUtils.getViewModelScope(model).launch(block = SaveAndNotifyCoroutine(model, reminderTime, null))
                state.value = false
                return Unit
            }
            12 -> {
                // Locale.ROOT keeps the uppercasing independent of the device language; this
                // branch stores the string rather than false and refreshes notifications after the
                // write.
                val s = (p1 as String).uppercase(Locale.ROOT)
                state.value = s
                viewModel.refreshNotifications()
                return Unit
            }
            13 -> {
                val intValue = p1 as Int
                // Same ordinal lookup as the reminder branch, so an out-of-range p1 throws here
                // too.
                val stage = FaithStage.values()[intValue]
                val model = viewModel
                ViewModelUtils.getViewModelScope(model).launch(block = SaveStageJob(model, stage, null))
                state.value = false
                return Unit
            }
            14 -> {
                val intValue = p1 as Int
                // Ordinal lookup into DistanceUnit.values(), with the same out-of-range behaviour.
                val unit = DistanceUnit.values()[intValue]
                val model = viewModel
                ViewModelUtils.getViewModelScope(model).launch(block = SetUnitJob(model, unit, null))
                state.value = false
                return Unit
            }
            15 -> {
                val intValue = p1 as Int
                // Ordinal lookup into FaithTradition.values(), with the same out-of-range
                // behaviour.
                val tradition = FaithTradition.values()[intValue]
                val model = viewModel
                ViewModelUtils.getViewModelScope(model).launch(block = SetTraditionJob(model, tradition, null))
                state.value = false
                return Unit
            }
            16 -> {
                val intValue = p1 as Int
                // Only 1 maps to MALE; every other value, such as 0, 2 or -1, maps to FEMALE.
                val gender = if (intValue == 1) Gender.MALE else Gender.FEMALE
                val model = viewModel
                ViewModelUtils.getViewModelScope(model).launch(block = PreferenceSaveJob(gender, model, null))
                state.value = false
                return Unit
            }
            17 -> {
                val intValue = p1 as Int
                val model = viewModel
                ViewModelUtils.getViewModelScope(model).launch(block = PersistIntSetting(intValue, null, model))
                state.value = false
                return Unit
            }
            18 -> {
                val intValue = p1 as Int
                val model = viewModel
                // Launches the same coroutine type that the else branch uses.
                ViewModelUtils.getViewModelScope(model).launch(block = SetIntPreferenceCoroutine(intValue, null, model))
                state.value = false
                return Unit
            }
            19 -> {
                val intValue = p1 as Int
                val model = viewModel
                ViewModelUtils.getViewModelScope(model).launch(block = SetPreferenceJob2(intValue, null, model))
                state.value = false
                return Unit
            }
            20 -> {
                val intValue = p1 as Int
                val model = viewModel
                ViewModelUtils.getViewModelScope(model).launch(block = SavePreferenceEdit(intValue, null, model))
                state.value = false
                return Unit
            }
            21 -> {
                val s = p1 as String
                val model = viewModel
                // uiState2.value must be a HealthState or the cast throws; a blank entryId skips
                // the update entirely.
                val entryId = (model.uiState2.value as HealthState).entryId
                if (!StringUtils.isBlankText(entryId)) {
                    // The label is truncated with a limit of 80, and a blank result is not sent.
                    val label = StringUtils.truncate(80, s)
                    if (!StringUtils.isBlankText(label)) {
                        ViewModelUtils.getViewModelScope(model).launch(block = UpdateHealthLabelJob(null, model, entryId, label))
                    }
                }
                state.value = false
                return Unit
            }
            22 -> {
                val s = p1 as String
                val model = viewModel
                // Same guard pattern as case 21, but it reads coachState as an AccountState and
                // updates the account label.
                val accountId = (model.coachState.value as AccountState).accountId
                if (!StringUtils.isBlankText(accountId)) {
                    val label = StringUtils.truncate(80, s)
                    if (!StringUtils.isBlankText(label)) {
                        ViewModelUtils.getViewModelScope(model).launch(block = UpdateAccountLabelJob(null, model, accountId, label))
                    }
                }
                state.value = false
                return Unit
            }
            23 -> {
                val intValue = p1 as Int
                val model = viewModel
                // Only positive values trigger the refresh; 0 or a negative value just resets the
                // state.
                if (intValue > 0) {
                    ViewModelUtils.getViewModelScope(model).launch(block = AppViewModelRefresh(intValue, null, model))
                }
                state.value = false
                return Unit
            }
            else -> {
                // Catch-all branch for caseId 24 and above or below 0; p1 must be an Int.
                val intValue = p1 as Int
                val model = viewModel
                ViewModelUtils.getViewModelScope(model).launch(block = SetIntPreferenceCoroutine(intValue, null, model))
                state.value = false
                return Unit
            }
        }
    }
}
