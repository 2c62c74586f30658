package unnamed

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

// Route bodies of the route table (ScreenLambda2.composableScreen): each shows its kind's screen. A
// kind whose route has no screen composable in any file shows nothing.

/** A route body: the navigation Function4 (scope, back stack entry, composer, changed). */
abstract class RouteScreen : QuadFunction<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    abstract fun Screen(entry: NavBackStackEntry)

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composableLambdaInstance(javaClass.name.hashCode(), true, @Composable { Screen(entry) }).invoke(composer, changed)
    }
}

private fun ContextBridge.back(): () -> Unit = { popBackStack() }

/**
 * A faith tool's key, handed on. Six keys no route pattern holds go the way the faith tools' route list
 * (ScreenInvoker, in the screen's order) names them: Bible studies 5, stories for hard days 6, other
 * writings 7, sleep stories 9, gospel songs 11, mood check-in 12 (the Mind hub's too). The prayer walk
 * map opens the walk tools' "Prayer walk map" (ScreenNavigationAction 20), and the Mind hub's postpartum
 * check-in goes where the cycle screen's postpartum card sends its check-in (WalkAction 3).
 */
internal fun faithTool(onNavigate: (String) -> Any?, key: String) {
    when (key) {
        "bible_stories?topic=bible_study_intro" -> ScreenInvoker(onNavigate, 5).invoke()
        "bible_stories" -> ScreenInvoker(onNavigate, 6).invoke()
        "other_writings" -> ScreenInvoker(onNavigate, 7).invoke()
        "sleep_stories" -> ScreenInvoker(onNavigate, 9).invoke()
        "music_gospel" -> ScreenInvoker(onNavigate, 11).invoke()
        "mood" -> ScreenInvoker(onNavigate, 12).invoke()
        "prayer_walk_map" -> ScreenNavigationAction(onNavigate, 20).invoke()
        "postpartum" -> WalkAction(onNavigate, 3).invoke()
        else -> onNavigate(key)
    }
}

/** The tab routes. */
class ReportSender(val viewModel: AppViewModel, val onNavigate: Callback, val state: State<*>, val kind: Int) : RouteScreen() {
    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        val s = state.value as AppState
        val vm = viewModel
        when (kind) {
            0 -> VitalityScreen(vm, s, { ScreenNavigationAction(onNavigate, it).invoke() },
                { vm.viewModelScope.launch { logSymptomsAction(vm, it) } }, { ScreenNavigationAction(onNavigate, it).invoke() })
            // A reply's "Read <book> <chapter>" links open that chapter (the Bible walk's route form).
            1 -> AiChatScreen(vm, s) { onNavigate("bible?book=" + Uri.encode(it.book) + "&ch=" + it.chapter) }
            2 -> ProfileScreen(vm, s) { onNavigate(it) }
            3 -> HomeScreen(s) { onNavigate(it) }
            // The walk tools (WalkScreen's onNavigateTool): Together's and Start a walk's routes are TabSelector's, the Train and data tools' ScreenNavigationAction's 20-29, in the screen's order.
            4 -> WalkScreen(vm, s) { tool ->
                when (tool) {
                    0, 1, 2 -> TabSelector(onNavigate, tool).invoke()
                    7 -> TabSelector(onNavigate, 3).invoke()
                    in 8..14 -> ScreenNavigationAction(onNavigate, tool + 12).invoke()
                    in 3..5 -> ScreenNavigationAction(onNavigate, tool + 24).invoke()
                }
            }
            5 -> JourneysScreen(vm, s, { onNavigate(it) })
            // Faith content off: the menu's "Mind" entry (FeatureCatalog2) opens this route, on MindScreen.
            6 -> if (isFaithMode(s)) FaithScreen(vm, s, { onNavigate("chat") }, { onNavigate("devotional") }, { onNavigate("audio") },
                { onNavigate("journal") }, { faithTool(onNavigate, it) })
            else MindScreen(vm, s, { onNavigate("chat") }, { onNavigate("audio") }, { onNavigate("journal") }, { onNavigate(it) })
            // The cycle screen's links (its onEvent indexes) are WalkAction's routes: 2-22 name the cards they sit on.
            7 -> CycleScreen(vm, s) { WalkAction(onNavigate, it).invoke() }
            8 -> MensHealthScreen(vm, s)
            else -> PlainRouteScreen(entry.destination.route.orEmpty(), null)
        }
    }
}

/** Routes given only the controller. */
class BridgeScreen(val bridge: ContextBridge, val kind: Int) : RouteScreen() {
    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        val back = bridge.back()
        when (kind) {
            1 -> FreedomSiteBlockScreen(back)
            2 -> AncientWritingsScreen(back)
            3 -> HowItWorksScreen(back)
            4 -> AppUpdateScreen(back)
            5 -> LegalScreen(if (entry.arguments?.getString("doc") == "terms") LegalDocument.TERMS else LegalDocument.PRIVACY, back)
            6 -> FoodWaterScreen(back)
            9 -> PregToolsScreen(back)
            10 -> CycleLogScreen(back)
            11 -> AccountScreen(back)
            12 -> HelpListScreen(back)
            13 -> NightShiftScreen(back)
            14 -> NpSessionScreen(entry.arguments?.getString("id").orEmpty(), back)
            15 -> SafetyPlanScreen(back)
            16 -> BackupScreen(back)
            18 -> BibleSermonsScreen(back)
            19 -> SermonTopicsScreen(back)
            else -> PlainRouteScreen(entry.destination.route.orEmpty(), back)
        }
    }
}

/** Routes given the controller and route state. */
class BridgeStateScreen(val bridge: ContextBridge, val state: State<*>, val kind: Int) : RouteScreen() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        val s = state.value as AppState
        val back = bridge.back()
        when (kind) {
            1 -> FreedomPartnerScreen(s, back)
            2 -> WakeAlarmScreen(s, back)
            3 -> SupportHerCycleScreen(s, back)
            4 -> SeverityScreen(s.periodStarts as List<String>, back)
            6 -> BloodPressureScreen(s, back) { bridge.navigate(it) }
            8 -> TraditionPracticeScreen(s, back)
            9 -> YearReviewScreen(s, back)
            else -> PlainRouteScreen(entry.destination.route.orEmpty(), back)
        }
    }
}

/** Routes given the navigate callback, controller and state. */
class CallbackScreen(val onNavigate: Callback, val bridge: ContextBridge, val state: State<*>, val kind: Int) : RouteScreen() {
    constructor(bridge: ContextBridge, onNavigate: Callback, state: State<*>, kind: Int) : this(onNavigate, bridge, state, kind)

    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        val s = state.value as AppState
        val back = bridge.back()
        when (kind) {
            0 -> ProgramsScreen(s, { onNavigate("program/$it") }, back)
            2 -> SearchScreen(s, { onNavigate(it.route) }, back)
            3 -> PrayerGuideScreen(s, { onNavigate("pray_about/$it") }, back)
            4 -> CareScreens.MenCareScreen(s, { onNavigate(it) }, back)
            5 -> CareScreens.WomenCareScreen(s, { onNavigate(it) }, back)
            8 -> { val premium = s.user.isPremium; TrueStoriesScreen(premium, { if (!premium) onNavigate("pricing") }, back) }
            9 -> RhythmsScreen(s, { onNavigate(it) }, back)
            6 -> AppScreens.MindTracksScreen(s, { onNavigate(it) }, back)
            7 -> MindTrackScreen(entry.arguments?.getString("id").orEmpty(), s, { onNavigate(it) }, back)
            else -> PlainRouteScreen(entry.destination.route.orEmpty(), back)
        }
    }
}

/** prayer_garden (0) and bible_quiz (1). */
class ActivityScreen(val viewModel: AppViewModel, val bridge: ContextBridge, val state: State<*>, val kind: Int) : RouteScreen() {
    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        if (kind == 1) BibleQuizScreen(viewModel, state.value as AppState, bridge.back()) else PrayerGardenScreen(viewModel, state.value as AppState, bridge.back())
    }
}

/** Routes given the view model, navigate callback, controller and state. */
class ScreenEntry(val viewModel: AppViewModel, val onNavigate: Callback, val bridge: ContextBridge, val state: State<*>, val kind: Int) : RouteScreen() {
    constructor(bridge: ContextBridge, onNavigate: Callback, viewModel: AppViewModel, state: State<*>) : this(viewModel, onNavigate, bridge, state, 6)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Screen(entry: NavBackStackEntry) {
        val s = state.value as AppState
        val vm = viewModel
        val back = bridge.back()
        when (kind) {
            0 -> SermonNotesScreen(vm, back)
            1 -> MorningLightScreen(vm, s, { onNavigate(it) }, back)
            // The page's links (its onNavigate indexes 0-11, in the screen's order) are EventTrigger's routes.
            2 -> AboutYouScreen(vm, s, { EventTrigger(onNavigate, it).invoke() }, back)
            // The breathing card hands over a route (BooleanCallbackAction mode 1).
            3 -> BreathPaceScreen(vm, s, onNavigate as (Boolean) -> Unit, back)
            4 -> BringDataScreen(vm, s, { onNavigate("health_connect") }, back)
            5 -> HeadachesScreen(vm, s, back)
            6 -> BibleWalkScreen(vm, s, back) { onNavigate(it) }
            7 -> BodyEnergyScreen(vm, s, { onNavigate(it) }, back)
            else -> PlainRouteScreen(entry.destination.route.orEmpty(), back)
        }
    }
}
