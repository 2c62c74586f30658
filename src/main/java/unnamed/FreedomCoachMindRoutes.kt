package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.alvalio.app.data.AppViewModel

/**
 * Route bodies given the view model, navigate callback, controller and state: Freedom's urge (0),
 * setup (1), plan (2) and insights (3), habits (4), strength_log (5), numbers (6), breath_prayer (7)
 * and men_mood (8). (freedom, freedom_slip, coach and coach_routine/{id} are NavGraphScreens',
 * freedom_settings AnimatedScreens'.)
 */
class FreedomCoachMindRoute(val viewModel: AppViewModel, val onNavigate: Callback, val bridge: ContextBridge, val state: State<*>, val kind: Int) : RouteScreen() {
    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        val s = state.value as AppState
        val back: () -> Unit = { bridge.popBackStack() }
        when (kind) {
            0 -> FreedomGate(back) { FreedomUrgeScreen(s, it, back, back) }
            1 -> FreedomGate(back) { FreedomSetupFlow(it, { bridge.popBackStack(); onNavigate("freedom") }, back) }
            2 -> FreedomPlanScreen(viewModel, s, back)
            3 -> FreedomGate(back) { FreedomInsightsScreen(s, it, back) }
            4 -> HabitsScreen(back)
            5 -> StrengthLogScreen(back)
            6 -> NumbersScreen(back)
            7 -> BreathPrayerScreen(back)
            8 -> MenMoodScreen(viewModel, s, back)
        }
    }
}
