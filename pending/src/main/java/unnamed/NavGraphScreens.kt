package unnamed

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.ui.screens.KidsModeScreen
import com.alvalio.app.ui.screens.KidsProfilesScreen

/** The route bodies that AnimatedContentRenderer (ComposableContent) runs, given the navigate callback. */
object NavGraphScreens {
    @JvmStatic @Composable
    fun composeRoute1b(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        ProgramScreen(viewModel, state.value, entry.routeArg("id"), { callback("bible?book=" + Uri.encode(it.book) + "&ch=" + it.chapter) }, { navigator.popBackStack() })

    @JvmStatic @Composable
    fun composeRoute107(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        FaithLeaguesScreen(viewModel, state.value, { navigator.popBackStack() }, callback)

    @JvmStatic @Composable
    fun composeRoute3(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        BibleHardDaysScreen(viewModel, state.value, callback, { navigator.popBackStack() })

    @JvmStatic @Composable
    fun composeRoute15(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        PrayerWalkScreen(viewModel, state.value, { navigator.popBackStack() }, isPrayer = false)

    @JvmStatic @Composable
    fun composeRoute16(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        WalkStatsScreen(viewModel, state.value, { navigator.popBackStack() }, { callback("walk_summary/" + it.id) })

    @JvmStatic @Composable
    fun composeRoute35(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        SleepScreen(viewModel, state.value, callback, { navigator.popBackStack() })

    @JvmStatic @Composable
    fun composeRoute36(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        MindHubScreen(viewModel, state.value, entry.routeArg("hub"), callback, { navigator.popBackStack() })

    @JvmStatic @Composable
    fun forwardScreen37(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        MindTalksScreen(viewModel, state.value, entry.routeArg("hub"), callback, { navigator.popBackStack() })

    @JvmStatic @Composable
    fun composeRoute5(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        KidsProfilesScreen(viewModel, state.value, { callback("kids_mode/$it") }, { navigator.popBackStack() })

    @JvmStatic @Composable
    fun composeRoute7(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        KidsModeScreen(viewModel, state.value, entry.routeArg("id"), callback, { navigator.popBackStack() })

    @JvmStatic @Composable
    fun composeRoute57(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        PrayerTopicScreen(viewModel, state.value, entry.routeArg("id"), callback, { navigator.popBackStack() })
}
