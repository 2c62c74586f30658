/*
 * Maps an integer action id to one call on AppViewModel, so screens can pass a plain no-argument
 * callback. Most ids run a single view model method, several ids share the same target, and any id
 * not listed starts a LIVE_ROOMS free trial. Ids 5, 21 and 22, and id 6 when its checks pass,
 * launch a task on the view model's scope instead of doing the work inline.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AppViewModelAction(val actionId: Int, val viewModel: AppViewModel) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                viewModel.cancelPending()
                viewModel.startDuel()
            }

            // Ids 3, 8, 14 and every unlisted id start a LIVE_ROOMS trial; 2 and 7 open
            // "live_room"; 10 and 11 dismiss the dialog; 12, 15 and 16 go back; 20 and 23 share
            // WEARABLE_INSIGHTS.
            1 -> viewModel.startFreeTrial(CoachType.SANCTUARY)
            2 -> viewModel.openFeature("live_room")
            3 -> viewModel.startFreeTrial(CoachType.LIVE_ROOMS)
            4 -> viewModel.resetLoading()
            // Returns as soon as SyncPendingTask is launched; the task runs later on
            // viewModelScope and is cancelled if the view model is cleared, while id 13 calls
            // startSync directly.
            5 -> ViewModelUtils.getViewModelScope(viewModel).launch(block = SyncPendingTask(null, viewModel))
            13 -> viewModel.startSync()

            6 -> {
                // This snapshot supplies coachId to the task; coach and storyId are read again
                // from the current state values just after.
                val filters = viewModel.filterState.value
                // Does nothing unless StringUtils.isBlank is false for coachId and for storyId and a coach is
                // set. Each of those checks returns without any message.
                if (!StringUtils.isBlank(filters.coachId)) {
                    val coach = viewModel.filterState.value.coach ?: return
                    val storyId = viewModel.uiState.value.storyId
                    if (!StringUtils.isBlank(storyId)) {
                        val checklist = viewModel.buildDailyChecklist()
                        // Only starts once every checklist item is done.
                        if (checklist.all { (it as Pair<*, *>).second as Boolean }) {
                            // The day key is fixed at the moment of the call and passed into
                            // BatonPassTask, so the task works on the day the action fired.
                            val today = StreakRewards.todayKey()
                            val accountId = viewModel.uiState.value.accountId
                            val savedName = viewModel.uiState.value.memberName
                            // Uses the saved name unless StringUtils.isBlank holds for it, in which case
                            // getDisplayName() is used.
                            val memberName = if (StringUtils.isBlank(savedName)) viewModel.getDisplayName() else savedName
                            ViewModelUtils.getViewModelScope(viewModel).launch(
                                block = BatonPassTask(coach, today, viewModel, filters.coachId, storyId, memberName, accountId, null),
                            )
                        } else {
                            viewModel.showMessage("Finish today's prayer, Bible reading and a few steps first.")
                        }
                    }
                }
            }

            7 -> viewModel.openFeature("live_room")
            14 -> viewModel.startFreeTrial(CoachType.LIVE_ROOMS)
            8 -> viewModel.startFreeTrial(CoachType.LIVE_ROOMS)
            9 -> viewModel.startFreeTrial(CoachType.CAMERA_FORM_COACH)
            10 -> viewModel.dismissDialog()
            11 -> viewModel.dismissDialog()
            12 -> viewModel.goBack()
            15 -> viewModel.goBack()

            16 -> viewModel.goBack()
            17 -> viewModel.startFreeTrial(CoachType.JOURNAL_LIMIT)
            // update is an atomic read-modify-write on the state flow, so only text is cleared and
            // any concurrent change to other fields is kept.
            18 -> viewModel.inputState.update { it.copy(text = "") }
            19 -> viewModel.startFreeTrial(CoachType.MENS_HEALTH)
            20 -> viewModel.startFreeTrial(CoachType.WEARABLE_INSIGHTS)
            21 -> ViewModelUtils.getViewModelScope(viewModel).launch(block = ApplyPreferenceTask(viewModel, JourneyMode.FAITH, null))
            22 -> ViewModelUtils.getViewModelScope(viewModel).launch(block = SaveSessionIdTask(null, viewModel))
            23 -> viewModel.startFreeTrial(CoachType.WEARABLE_INSIGHTS)
            24 -> viewModel.startFreeTrial(CoachType.HYMNS)
            25 -> {
                // Does nothing without a pendingOffer; otherwise it hides the offer first, then
                // starts a GENERIC trial.
                if (viewModel.uiState.value.pendingOffer != null) {
                    viewModel.uiState.update { it.copy(offerVisible = false) }
                    viewModel.startFreeTrial(CoachType.GENERIC)
                }
            }

            26 -> viewModel.resetState()
            27 -> viewModel.startFreeTrial(CoachType.BABY_TRACKER)
            // Copies uiState with bannerVisible false and keeps every other field.
            28 -> viewModel.uiState.update {
                it.copy(
                    bannerVisible = false,
                )
            }

            else -> viewModel.startFreeTrial(CoachType.LIVE_ROOMS)
        }
    }
}
