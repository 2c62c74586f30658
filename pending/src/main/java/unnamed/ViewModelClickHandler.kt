/*
 * Maps a no-argument click callback onto an AppViewModel action chosen by the integer kind fixed
 * at construction. Most kinds make a single view-model call, and several share one: 6 and 8 both
 * disable, 9 and 10 both announce the challenge, 14 and 22 both clear the dialog state, and 19 to
 * 21 all refresh sync. Kinds 4 and 5 edit messageState directly, and kind 11 launches a coroutine
 * only when the shared plan qualifies. Every branch returns Unit.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

public class ViewModelClickHandler(val kind: Int, val viewModel: AppViewModel) : Function0<Any?> {

    public override fun invoke(): Any? {
        var result: Any? = null
        when (kind) {
            0 -> {
                this.viewModel.resetLoading()

                result = Unit
            }
            1 -> {
                // Kinds 1, 2, 3, 12, 16, 17 and the fallback each start a free trial for a
                // different fixed CoachType.
                this.viewModel.startFreeTrial(CoachType.PREMIUM_DEVOTIONAL)

                result = Unit
            }
            2 -> {
                this.viewModel.startFreeTrial(CoachType.CYCLE_INSIGHTS)

                result = Unit
            }
            3 -> {
                this.viewModel.startFreeTrial(CoachType.WEARABLE_INSIGHTS)

                result = Unit
            }
            4 -> {
                // Any running syncJob4 and syncJob are cancelled before the search state is
                // touched; a null job is simply skipped.
                val firstJob: Job? = this.viewModel.syncJob4

                if (firstJob != null) {
                    firstJob.cancel()
                }

                val secondJob: Job? = this.viewModel.syncJob

                if (secondJob != null) {
                    secondJob.cancel()
                }

                val state: MutableStateFlow<ChurchState2> = this.viewModel.messageState

                // Compare-and-set loop: read the current value, build the copy, and retry from a
                // fresh read if another writer changed the state in between, so concurrent edits
                // to other fields are not lost. Only query and results are reset, and the filter
                // and all other fields carry over.
                ViewModelProvidedAnyNavState@ while (true) {
                    val current: ChurchState2 = state.value

                    if (state.compareAndSet(current, current.copy(query = "", results = emptyList()))) {
                        result = Unit

                        break@ViewModelProvidedAnyNavState
                    } else {
                        continue@ViewModelProvidedAnyNavState
                    }
                }
            }
            5 -> {
                val state: MutableStateFlow<ChurchState2> = this.viewModel.messageState

                MessagesScreenState@ while (true) {
                    val current: ChurchState2 = state.value

                    // Same retry pattern as kind 4; only filter changes, to QUESTION.
                    if (state.compareAndSet(current, current.copy(filter = PostFilter.QUESTION))) {
                        result = Unit

                        break@MessagesScreenState
                    } else {
                        continue@MessagesScreenState
                    }
                }
            }
            6 -> {
                this.viewModel.setEnabled(false)

                result = Unit
            }
            7 -> {
                this.viewModel.setEnabled(true)

                result = Unit
            }
            8 -> {
                this.viewModel.setEnabled(false)

                result = Unit
            }
            9 -> {
                this.viewModel.announceChallenge()

                result = Unit
            }
            10 -> {
                this.viewModel.announceChallenge()

                result = Unit
            }
            11 -> {
                val plan: SharedPlan? = (this.viewModel.uiState.value as AppState).sharedPlan

                if (plan != null) {
                    // The launch needs a shared plan with more than one member and a non-blank
                    // name; for example, a memberCount of 1 or a name of only spaces makes the
                    // click do nothing, though it still returns Unit.
                    val group: SharedPlan? = plan.takeIf { it.memberCount > 1 }

                    if (group != null) {
                        val name: String? = group.name?.takeIf { !StringUtils.isBlank(it) }

                        if (name != null) {
                            this.viewModel.viewModelScope.launch(
                                block = ViewModelNameAction(null, this.viewModel, name) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                }

                result = Unit
            }
            12 -> {
                this.viewModel.startFreeTrial(CoachType.PRAYER_WALK_MAP)

                result = Unit
            }
            13 -> {
                this.viewModel.setNotifications(false)

                result = Unit
            }
            14 -> {
                this.viewModel.clearDialogState()

                result = Unit
            }
            15 -> {
                this.viewModel.setNotifications(true)

                result = Unit
            }
            16 -> {
                this.viewModel.startFreeTrial(CoachType.ADAPTIVE_COACH)

                result = Unit
            }
            17 -> {
                this.viewModel.startFreeTrial(CoachType.WALK_PLUS)

                result = Unit
            }
            18 -> {
                // This file only ever passes false to refreshDeviceTrial.
                this.viewModel.refreshDeviceTrial(false)

                result = Unit
            }
            19 -> {
                this.viewModel.refreshSync()

                result = Unit
            }
            20 -> {
                this.viewModel.refreshSync()

                result = Unit
            }
            21 -> {
                this.viewModel.refreshSync()

                result = Unit
            }
            22 -> {
                this.viewModel.clearDialogState()

                result = Unit
            }
            else -> {
                // Any kind outside 0 to 22, including negatives, starts the TRENDS trial.
                this.viewModel.startFreeTrial(CoachType.TRENDS)

                result = Unit
            }
        }

        return result
    }
}
