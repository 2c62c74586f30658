/*
 * One handler serves two callbacks chosen by kind. Any nonzero kind renders a route through
 * composeRoute with stakeState as the NavController. Kind 0 treats the four arguments as a stake
 * choice. A user without current access to real stakes is sent to a free trial. Otherwise a
 * positive quantity with a non-negative amount launches ChallengeStartedNotifier. In every kind-0
 * case the Boolean state is then set to false.
 */
package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

class StakeActionHandler(val viewModel: AppViewModel, val stakeState: Any, val kind: Int) : QuadFunction<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        if (kind != 0) {
            return composeRoute(viewModel, stakeState as NavController, o as AnimatedContentScope<*>, o1 as NavBackStackEntry, o2 as Composer, o3 as Int)
        }
        val color = o as ColorChoice
        val quantity = o1 as Int
        val amount = o2 as Long
        val extra = o3 as Int
        if (!PlanAccess.isAccessibleNow(viewModel.uiState.value.user, AiQuota.REAL_STAKES)) {
            viewModel.startFreeTrial(CoachType.REAL_STAKES_CHALLENGE)
        } else if (quantity > 0 && amount >= 0L) {
            ViewModelUtils.getViewModelScope(viewModel).launch(block = ChallengeStartedNotifier(viewModel, color, quantity, amount, extra, null))
        }
        (stakeState as MutableState<Boolean>).value = false
        return Unit
    }
}
