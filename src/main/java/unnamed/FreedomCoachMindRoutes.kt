package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.alvalio.app.data.AppViewModel

/**
 * Route bodies given the view model, navigate callback, controller and state: Freedom's urge (0),
 * setup (1), settings (2), plan (3) and insights (4), habits (5), strength_log (6), numbers (7),
 * breath_prayer (8) and men_mood (9). (freedom and freedom_slip, coach and coach_routine/{id} are NavGraphScreens'.)
 */
class FreedomCoachMindRoute(val viewModel: AppViewModel, val onNavigate: Callback, val bridge: ContextBridge, val state: State<*>, val kind: Int) : RouteScreen() {
    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        val s = state.value as AppState
        val back: () -> Unit = { bridge.popBackStack() }
        val go: (String) -> Unit = { onNavigate(it) }
        when (kind) {
            0 -> FreedomGate(back) { FreedomUrgeScreen(s, it, back, back) }
            1 -> FreedomGate(back) { FreedomSetupFlow(it, { bridge.popBackStack(); onNavigate("freedom") }, back) }
            2 -> FreedomSettingsScreen(go, back) { bridge.popBackStack() }
            3 -> FreedomPlanScreen(viewModel, s, back)
            4 -> FreedomGate(back) { FreedomInsightsScreen(s, it, back) }
            5 -> HabitsScreen(back)
            6 -> StrengthLogScreen(back)
            7 -> NumbersScreen(back)
            8 -> BreathPrayerScreen(back)
            9 -> MenMoodScreen(viewModel, s, back)
        }
    }
}
