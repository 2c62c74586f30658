/*
 * Runs one of many no-argument UI actions against the shared view model, picked by the kind fixed
 * at construction. Each branch calls a view-model method, writes a state holder directly, or
 * launches a coroutine block on the view model's scope, so that work is bound to the view model's
 * lifetime.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Passed where a () -> Unit callback is expected; several kinds map to the same action, and any
 * kind not listed, such as 29 or a negative value, starts a GENERIC free trial.
 */
class BackClickHandler(
    val kind: Int,
    val viewModel: AppViewModel,
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (kind) {
            0 -> viewModel.goBack()
            1 -> {
                // The key is computed when the click happens, not when the handler is built.
                val word = StreakRewards.todayKey()
                viewModel.viewModelScope.launch(block = WordOfDayPostCoroutine(null, viewModel, word))
            }
            2 -> viewModel.updateHeadline(false)
            3 -> viewModel.startFreeTrial(CoachType.FAMILY_RELAY)
            4 -> viewModel.viewModelScope.launch(block = AppVersionUpdater(null, viewModel))
            5 -> viewModel.viewModelScope.launch(block = ClearPreferencesJob(null, viewModel))
            6 -> viewModel.chatState.value = false
            7 -> viewModel.startFreeTrial(CoachType.BODY_ENERGY)
            8 -> viewModel.startFreeTrial(CoachType.HYMNS)
            9 -> viewModel.viewModelScope.launch(block = ResetPreferencesAndStateJob(null, viewModel))
            10 -> viewModel.dismissSheet()
            // Clears only pendingNotice through an atomic copy-update, leaving the other uiState
            // fields untouched.
            11 -> viewModel.uiState.update { it.copy(pendingNotice = null) }
            12 -> viewModel.dismissSheet()
            13 -> viewModel.dismissDialog()
            14 -> viewModel.startFreeTrial(CoachType.SANCTUARY)
            15 -> viewModel.goBack()
            16 -> viewModel.startFreeTrial(CoachType.TRENDS)
            17 -> viewModel.startFreeTrial(CoachType.HYMNS)
            // Kinds 18 to 22 set a level: 18 and 21 both give 3, and 19 and 22 both give 5.
            18 -> viewModel.setLevel(3)
            19 -> viewModel.setLevel(5)
            20 -> viewModel.setLevel(4)
            21 -> viewModel.setLevel(3)
            22 -> viewModel.setLevel(5)
            23 -> viewModel.startFreeTrial(CoachType.GENERIC)
            24 -> viewModel.startFreeTrial(CoachType.GENERIC)
            25 -> viewModel.startFreeTrial(CoachType.GENERIC)
            26 -> viewModel.resetLoading()
            27 -> viewModel.startFreeTrial(CoachType.GENERIC)
            28 -> viewModel.resetLoading()
            else -> viewModel.startFreeTrial(CoachType.GENERIC)
        }
        return Unit
    }
}
