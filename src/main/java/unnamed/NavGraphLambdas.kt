/*
 * Maps each navigation route to the screen it composes. Every composeRouteN takes the same owner,
 * view model, app state, animation scope and back stack entry, and each passes owner.popBackStack
 * as the screen's back action. Route arguments come from routeArg, so a missing one arrives as an
 * empty string. Many routes have no screen call of their own and go through routed, which builds a
 * ScreenRouter with a kind number and invokes it with the current composer. AppState is read
 * through state.value inside each composable body, so a route recomposes when the state changes.
 * None of the bodies uses the animation scope.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.alvalio.app.data.AppViewModel

/** A route's string argument ("" when the link leaves it out). */
internal fun NavBackStackEntry.routeArg(name: String): String = arguments?.getString(name).orEmpty()

/** The route bodies that AnimatedContentLambda (ScreenBinding) runs: index n shows route composeRouteN. */
object NavGraphLambdas {
    // Reads the "id" argument; a link without it reaches SeasonWalkScreen as "".
    @JvmStatic @Composable
    fun composeRoute0(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        SeasonWalkScreen(model, state.value, entry.routeArg("id"), { owner.popBackStack() })

    // Routes handed to routed pass only a kind number, so they read nothing from the back stack
    // entry.
    @JvmStatic @Composable
    fun composeRoute1(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 10)

    // Kind numbers do not follow route numbers: route 1 uses kind 10, route 2 kind 1 and route 3
    // kind 12, so any change must use the kind that ScreenRouter expects.
    @JvmStatic @Composable
    fun composeRoute2(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 1)

    @JvmStatic @Composable
    fun composeRoute3(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 12)

    @JvmStatic @Composable
    fun composeRoute4(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 9)

    @JvmStatic @Composable
    fun composeRoute5(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 15)

    @JvmStatic @Composable
    fun composeRoute6(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 3)

    // BibleStudiesScreen gets the state but not the view model. Its navigate callback forwards any
    // route string unchanged, and its trial callback starts a free trial for the SANCTUARY coach
    // type.
    @JvmStatic @Composable
    fun composeRoute12(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        BibleStudiesScreen(state.value, { owner.popBackStack() }, { owner.navigate(it) }, { model.startFreeTrial(CoachType.SANCTUARY) })

    @JvmStatic @Composable
    fun composeRoute16(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        PrayerWalkScreen(model, state.value, { owner.popBackStack() })

    // Same screen as route 16. Only isMindful = true differs; any parameter not named keeps its
    // default.
    @JvmStatic @Composable
    fun composeRoute17(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        PrayerWalkScreen(model, state.value, { owner.popBackStack() }, isMindful = true)

    // The "id" argument picks the walk to summarise and is "" when absent.
    @JvmStatic @Composable
    fun composeRoute18(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        WalkSummaryScreen(model, state.value, entry.routeArg("id"), { owner.popBackStack() })

    // Reads two independent arguments, "tag" and "session", and each falls back to "" separately.
    @JvmStatic @Composable
    fun composeRoute19(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        CalmCheckScreen(model, state.value, entry.routeArg("tag"), entry.routeArg("session"), { owner.popBackStack() })

    @JvmStatic @Composable
    fun composeRoute21(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 17)

    // "t" and "c" are passed as read. The navigate callback casts its value to String before
    // navigating, so the screen must hand over a String.
    @JvmStatic @Composable
    fun composeRoute22(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        JoinInviteScreen(model, state.value, entry.routeArg("t"), entry.routeArg("c"), { owner.navigate(it as String) }, { owner.popBackStack() })

    @JvmStatic @Composable
    fun composeRoute23(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 4)

    @JvmStatic @Composable
    fun composeRoute25(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 5)

    @JvmStatic @Composable
    fun composeRoute26(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 7)

    @JvmStatic @Composable
    fun composeRoute27(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 6)

    @JvmStatic @Composable
    fun composeRoute28(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 19)

    // trends: the check-in sheet opens over the trends.
    @JvmStatic @Composable
    fun composeRoute8(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
        // remember keeps the sheet's open flag across recompositions. The sheet starts closed each
        // time this route body enters composition.
        val checkingIn = remember { mutableStateOf(false) }
        // Box stacks its children, so the check-in sheet is drawn on top of the trends screen
        // instead of replacing it.
        return Box {
            // The third callback opens the sheet by setting the flag. The fourth opens
            // health_connect, which route 10 composes.
            TrendsScreen(state.value, { owner.popBackStack() }, { checkingIn.value = true }, { owner.navigate("health_connect") })
            // Both sheet callbacks clear the flag, so whichever one the sheet calls removes it at
            // the next recomposition.
            if (checkingIn.value) DailyCheckInSheet(model, state.value, { checkingIn.value = false }, { checkingIn.value = false })
        }
    }

    // HealthConnectScreen takes only the back action, passed as its trailing lambda.
    @JvmStatic @Composable // health_connect
    fun composeRoute10(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        HealthConnectScreen { owner.popBackStack() }

    @JvmStatic @Composable // safety
    fun composeRoute11(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        SafetyScreen { owner.popBackStack() }

    @JvmStatic @Composable // skin_journal
    fun composeRoute20(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 18)

    // Routes with no screen in any file: their plain screens (RouteScreensPlain.kt), titled by a label the code gives them.
    @JvmStatic @Composable // testimony_wall
    fun composeRoute7(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 20)

    // Reads "id" for the prayer; the second callback opens the pricing route.
    @JvmStatic @Composable // sanctuary/{id}
    fun composeRoute9(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        AudioPrayerScreen(model, state.value, entry.routeArg("id"), { owner.popBackStack() }, { owner.navigate("pricing") })

    // The three music routes share MusicScreen and differ only in its first argument: 0 for music,
    // 2 for music_mine and 1 for music_hymns.
    @JvmStatic @Composable // music
    fun composeRoute13(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        MusicScreen(0, { owner.popBackStack() })

    @JvmStatic @Composable // music_mine
    fun composeRoute14(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        MusicScreen(2, { owner.popBackStack() })

    @JvmStatic @Composable // music_hymns
    fun composeRoute15(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        MusicScreen(1, { owner.popBackStack() })

    // spatial_sanctuary goes through ScreenRouter kind 8.
    @JvmStatic @Composable // spatial_sanctuary
    fun composeRoute24(owner: ContextBridge, model: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
        routed(owner, model, state, 8)

    /** Screen [kind] of ScreenRouter, composed through the router with the back action. */
    @Composable
    private fun routed(owner: ContextBridge, model: AppViewModel, state: State<AppState>, kind: Int): Any =
        ScreenRouter(model, state.value, { owner.popBackStack() }, 0, kind).invoke(currentComposer, 0)
}
