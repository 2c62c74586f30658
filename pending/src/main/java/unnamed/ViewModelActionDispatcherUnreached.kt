// ViewModelActionDispatcher's ids that no caller constructs (the one caller, CycleScreenCards' pricing link, uses 20) and whose lines name classes or view-model members no file declares (ScopeProvider, the preference jobs, duel state, overlay and selection members) or call declared ones in a form none has (openUpgrade with a source, the private suspend setMenopauseStage, SavePreferenceAction2 and SavePreferenceCoroutine with other arguments): they can't compile.
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Runs one fixed view-model action per actionId, and several ids share a body. Ids 0, 1 and 8
 * close the overlay. Ids 12 and 13 share the location. Ids 26 and 27 clear the selection. Id 28
 * and every unlisted id cancel pending work.
 */
class ViewModelActionDispatcherUnreached(
    private val actionId: Int,
    private val viewModel: AppViewModel
) : Function0<Unit> {
    override fun invoke() {
        val vm = viewModel
        when (actionId) {
            0 -> {
                vm.closeOverlay()
            }
            1 -> {
                vm.closeOverlay()
            }

            2 -> {
                // invoke returns as soon as the job is launched. The preference work runs later on
                // the scope ScopeProvider gives for vm.
                ScopeProvider.scopeOf(vm).launch(block = ApplyPreferenceLambda(vm, true, null))
            }

            5 -> {
                ScopeProvider.scopeOf(vm).launch(block = ClearPreferencesJob2(null, vm))
            }

            6 -> {
                // Ids 6 and 7 launch the same job and differ only in the boolean passed.
                ScopeProvider.scopeOf(vm).launch(block = SavePreferenceAction2(vm, true, null))
            }

            7 -> {
                ScopeProvider.scopeOf(vm).launch(block = SavePreferenceAction2(vm, false, null))
            }

            8 -> {
                vm.closeOverlay()
            }

            10 -> {
                ScopeProvider.scopeOf(vm).launch(block = ResetPreferencesJob2(null, vm))
            }

            12 -> {
                vm.shareCurrentLocation()
            }

            13 -> {
                vm.shareCurrentLocation()
            }

            14 -> {
                vm.openUpgrade("live_room")
            }

            16 -> {
                val stage = MenopauseStage.POSTMENOPAUSE
                vm.setMenopauseStage(stage)
            }

            18 -> {
                // The day key is computed at the moment of the action and passed into the task, so
                // the saved value names that day even if the task runs later.
                val today = StreakRewards.todayKey()
                ScopeProvider.scopeOf(vm).launch(block = SaveLocalValueTask(null, vm, today))
            }

            22 -> {
                ScopeProvider.scopeOf(vm).launch(block = SavePreferenceCoroutine(null, vm))
            }

            23 -> {
                vm.startDuel()
            }

            24 -> {
                val code = vm.activeCode
                if (!code.isBlank()) {
                    // A non-blank code gets an expiry one minute ahead: acting at 1,000,000 ms
                    // stores 1,060,000. A blank code is not recorded, but the state is still reset
                    // below.
                    vm.pendingChallenges[code] = System.currentTimeMillis() + 60000
                }
                vm.initialized = false
                val flow: MutableStateFlow<DuelsState> = vm.dialogState
                // This is a compare-and-set loop. It reads the current value, builds the copy and
                // writes it only if no other writer changed the flow in between. Otherwise it
                // retries with the fresh value, so concurrent updates are not lost.
                while (true) {
                    val value = flow.value
                    if (flow.compareAndSet(value, DuelsState.copyWith(value, null, null, null, 0, 0, false, "", 0, false, false, "", null, 25215))) {
                        break
                    }
                }
            }

            25 -> {
                // Does nothing unless the current dialog state is enabled. initialized is set to
                // true before the state update.
                if (vm.dialogState.value.isEnabled) {
                    vm.initialized = true
                    val flow: MutableStateFlow<DuelsState> = vm.dialogState
                    while (true) {
                        val value = flow.value
                        if (flow.compareAndSet(value, DuelsState.copyWith(value, null, null, null, 0, 0, false, null, 0, true, false, null, null, 31743))) {
                            break
                        }
                    }
                }
            }

            26 -> {
                vm.clearSelection()
            }

            27 -> {
                vm.clearSelection()
            }

            28 -> {
                vm.cancelPending()
            }

            else -> {
                // Any id not listed above, including 20, lands here and cancels pending work.
                vm.cancelPending()
            }
        }
    }
}
