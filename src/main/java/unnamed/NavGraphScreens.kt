/*
 * Composes a second set of routes. Unlike NavGraphLambdas, each body also receives a callback that
 * takes a route string, and screens open other routes through it, while navigator.popBackStack is
 * the back action. Several bodies turn screen data into a route before calling it:
 * bible?book=…&ch=… links with the book escaped by Uri.encode, and walk_summary/ and kids_mode/
 * paths. Arguments come from routeArg as strings, so numeric and flag arguments are parsed here.
 * The new_parents body launches its save and clear jobs in the view model's coroutine scope rather
 * than the composition's.
 */
package unnamed

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.ui.screens.KidsModeScreen
import com.alvalio.app.ui.screens.KidsProfilesScreen
import kotlinx.coroutines.launch

/** The route bodies that AnimatedContentRenderer (ComposableContent) runs, given the navigate callback. */
object NavGraphScreens {
    /**
     * A chosen reading becomes a Bible link. For book "1 John", chapter 3, the route is
     * bible?book=1%20John&ch=3, because Uri.encode escapes the space.
     */
    @JvmStatic @Composable
    fun composeRoute1b(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        ProgramScreen(viewModel, state.value, entry.routeArg("id"), { callback("bible?book=" + Uri.encode(it.book) + "&ch=" + it.chapter) }, { navigator.popBackStack() })

    /**
     * The callback is passed unchanged, so FaithLeaguesScreen opens routes directly.
     */
    @JvmStatic @Composable
    fun composeRoute107(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        FaithLeaguesScreen(viewModel, state.value, { navigator.popBackStack() }, callback)

    /**
     * Here the route callback comes before the back action, the reverse of the order in route 107.
     */
    @JvmStatic @Composable
    fun composeRoute3(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        BibleHardDaysScreen(viewModel, state.value, callback, { navigator.popBackStack() })

    /**
     * Same PrayerWalkScreen as the prayer routes, called with isPrayer = false. Any option not
     * named keeps its default.
     */
    @JvmStatic @Composable
    fun composeRoute15(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        PrayerWalkScreen(viewModel, state.value, { navigator.popBackStack() }, isPrayer = false)

    /**
     * A tapped walk opens walk_summary/ followed by its id, unescaped: id "w7" gives
     * walk_summary/w7.
     */
    @JvmStatic @Composable
    fun composeRoute16(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        WalkStatsScreen(viewModel, state.value, { navigator.popBackStack() }, { callback("walk_summary/" + it.id) })

    /**
     * SleepScreen gets the route callback before the back action.
     */
    @JvmStatic @Composable
    fun composeRoute35(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        SleepScreen(viewModel, state.value, callback, { navigator.popBackStack() })

    /**
     * Reads "hub". Every value the screen hands on goes through faithTool together with the
     * callback, instead of going straight to the callback.
     */
    @JvmStatic @Composable
    fun composeRoute36(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        // Its Mood check-in hands over "mood", which no route pattern holds: the faith tools' list (ScreenInvoker 12) names its route.
        MindHubScreen(viewModel, state.value, entry.routeArg("hub"), { faithTool(callback, it) }, { navigator.popBackStack() })

    /**
     * Same "hub" argument as route 36, but here the callback is passed through directly.
     */
    @JvmStatic @Composable
    fun forwardScreen37(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        MindTalksScreen(viewModel, state.value, entry.routeArg("hub"), callback, { navigator.popBackStack() })

    /**
     * A chosen profile opens kids_mode/ followed by the value as given, without Uri.encode.
     */
    @JvmStatic @Composable
    fun composeRoute5(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        KidsProfilesScreen(viewModel, state.value, { callback("kids_mode/$it") }, { navigator.popBackStack() })

    /**
     * Reads "id", which is "" when absent, and passes the callback straight through.
     */
    @JvmStatic @Composable
    fun composeRoute7(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        KidsModeScreen(viewModel, state.value, entry.routeArg("id"), callback, { navigator.popBackStack() })

    /**
     * Each string the screen hands on is compared with the reference of every verse in every
     * topic. A match becomes a Bible link: a verse in Psalms, chapter 23, gives
     * bible?book=Psalms&ch=23. A string with no match is passed on unchanged as a route.
     */
    @JvmStatic @Composable
    fun composeRoute57(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        // The screen hands on routes and its verses' references; a reference opens its chapter in the Bible.
        PrayerTopicScreen(viewModel, state.value, entry.routeArg("id"), { to ->
            val verse = TopicCatalog.topics.flatMap { it.verses }.firstOrNull { it.reference == to }
            // flatMap rebuilds the whole verse list on each call, and firstOrNull keeps topic
            // order, so a reference shared by two topics takes the first one's book and chapter.
            callback(if (verse != null) "bible?book=" + Uri.encode(verse.book) + "&ch=" + verse.chapter else to)
        }, { navigator.popBackStack() })

    @JvmStatic @Composable // health_helper
    fun composeRoute1(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        HealthHelperScreen(viewModel, state.value, callback, { navigator.popBackStack() })

    /**
     * BabyScreen takes no view model; the back action is its trailing lambda.
     */
    @JvmStatic @Composable // baby
    fun navHostScreen10(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        BabyScreen(state.value, callback) { navigator.popBackStack() }

    // new_parents: a check is saved and cleared through the view model's data store jobs; Dad's signs link opens Habits.
    @JvmStatic @Composable
    fun composeRoute4(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        PostpartumScreen(state.value, { navigator.popBackStack() }, { viewModel.viewModelScope.launch { PreferenceWriteJob(it, viewModel) } },
            { viewModel.viewModelScope.launch { clearPreferencesJob(viewModel) } }, { callback("habits") }, callback)

    // Routes with no screen in any file: their plain screens (RouteScreensPlain.kt), titled by the feature catalog's label.
    @JvmStatic @Composable // duels
    fun composeRoute8(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        DuelsScreen(viewModel, state.value, callback, { navigator.popBackStack() })

    /**
     * DailyCoachScreen gets the route callback before the back action.
     */
    @JvmStatic @Composable // coach
    fun composeRoute9(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        DailyCoachScreen(viewModel, state.value, callback, { navigator.popBackStack() })

    /**
     * CoachRoutineScreen gets no app state, only the view model and the "id" argument.
     */
    @JvmStatic @Composable // coach_routine/{id}
    fun composeRoute114(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        CoachRoutineScreen(viewModel, entry.routeArg("id"), { navigator.popBackStack() })

    /**
     * HabitCirclesScreen gets the route callback unchanged.
     */
    @JvmStatic @Composable // habit_circles
    fun composeRoute13(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        HabitCirclesScreen(viewModel, state.value, callback, { navigator.popBackStack() })

    @JvmStatic @Composable // freedom
    fun composeRoute10(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
        // The trailing Unit makes back a () -> Unit, whatever popBackStack returns.
        val back = { navigator.popBackStack(); Unit }
        // FreedomGate gets back and a content lambda. The value it supplies goes to FreedomHome,
        // along with the route callback and the function reference ::checkInToday.
        return FreedomGate(back) { FreedomHome(state.value, it, callback, ::checkInToday, back) }
    }

    @JvmStatic @Composable // freedom_slip
    fun composeRoute122(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
        val back = { navigator.popBackStack(); Unit }
        // The active struggle is derived from the value FreedomGate supplies.
        return FreedomGate(back) { ui ->
            val struggle = activeStruggle(ui)
            // When no struggle is active, FreedomSlipContent gets false and its confirm action
            // only goes back. Otherwise recordSlip runs before back, so the slip is recorded
            // before the screen is left.
            FreedomSlipContent(ui, {}, back, struggle != null) { if (struggle != null) recordSlip(struggle); back() }
        }
    }

    /**
     * Reads three independent arguments, "ct", "cid" and "rid", each "" when absent.
     */
    @JvmStatic @Composable // live_room?ct&cid&rid
    fun composeRoute17(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        LiveRoomScreen(state.value, entry.routeArg("ct"), entry.routeArg("cid"), entry.routeArg("rid"), { navigator.popBackStack() })

    /**
     * Passes null as the id, where the sanctuary/{id} route passes its argument. The second
     * callback opens pricing through the route callback.
     */
    @JvmStatic @Composable // audio
    fun composeRoute14(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        AudioPrayerScreen(viewModel, state.value, null, { navigator.popBackStack() }, { callback("pricing") })

    /**
     * go and prayer are true only when the argument is exactly "1"; "true", "0" or a missing
     * argument gives false. venue and plan are passed as read.
     */
    @JvmStatic @Composable // walk_live?go&venue&plan&prayer
    fun forwardScreen30(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        WalkLiveScreen(state.value, entry.routeArg("go") == "1", entry.routeArg("venue"), entry.routeArg("plan"), entry.routeArg("prayer") == "1",
            { navigator.popBackStack() }, callback)

    /**
     * A missing or non-numeric ch, such as "" or "3a", falls back to chapter 1. book is passed as
     * read and is "" when absent.
     */
    @JvmStatic @Composable // bible?book&ch
    fun composeRoute2(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        BibleReaderScreen(viewModel, state.value, entry.routeArg("book"), entry.routeArg("ch").toIntOrNull() ?: 1, { navigator.popBackStack() })

    /**
     * The back action comes before the route callback here.
     */
    @JvmStatic @Composable // bible_highlights
    fun composeRoute46(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        BibleHighlightsScreen(state.value, { navigator.popBackStack() }, callback)

    /**
     * Without an id, ReadingGroupScreen gets null rather than the "" that routeArg would give.
     */
    @JvmStatic @Composable // reading_together
    fun composeRoute11(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        ReadingGroupScreen(viewModel, state.value, null, callback, { navigator.popBackStack() })

    /**
     * Passes the "id" argument, so a link without it gives "" instead of the null from route 11.
     */
    @JvmStatic @Composable // reading_together/{id}
    fun composeRoute53(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        ReadingGroupScreen(viewModel, state.value, entry.routeArg("id"), callback, { navigator.popBackStack() })

    /**
     * Like route 11, the plain church route passes null as the id.
     */
    @JvmStatic @Composable // church
    fun composeRoute54(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        ChurchDetailScreen(viewModel, state.value, null, callback, { navigator.popBackStack() })

    /**
     * Reads "id"; an empty argument reaches ChurchDetailScreen as "", not null.
     */
    @JvmStatic @Composable // church/{id}
    fun navHostScreen55(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        ChurchDetailScreen(viewModel, state.value, entry.routeArg("id"), callback, { navigator.popBackStack() })

    // weekly_report: its one tab link (5) is the settings tab, as in MyRemindersScreen: the profile route.
    @JvmStatic @Composable
    fun composeRoute47(navigator: ContextBridge, callback: (String) -> Unit, viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        WeeklyReportScreen(viewModel, state.value, { if (it == 5) callback("profile") }, { navigator.popBackStack() })
}
