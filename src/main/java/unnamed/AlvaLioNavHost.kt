package unnamed

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The app's screens: a NavHost over the route table that ScreenLambda2 registers, starting at
 * home once onboarding is done (else at onboarding, left for home when it completes), and opening
 * each route that [vm] is asked to open from outside (deep link, notification).
 */
@Composable
fun AlvaLioNavHost(vm: AppViewModel) {
    val context = LocalContext.current
    val navController = rememberSaveable(
        saver = Saver<ContextBridge, Bundle>(
            save = { it.saveState() },
            restore = { saved -> newNavController(context).apply { restoreState(saved) } },
        ),
    ) { newNavController(context) }
    val state = vm.uiState.collectAsState()
    val startRoute = remember { if (state.value.hasCompletedOnboarding) "home" else "onboarding" }
    val onNavigate: (String) -> Unit = remember(navController) { { route -> navController.navigate(route) } }

    // The now-playing bar sits above every screen and opens the playing item's screen.
    Column(Modifier.fillMaxSize()) {
        GlobalNowPlayingBar(onNavigate)
        NavHost(navController, startRoute, Modifier.weight(1f)) {
            ScreenLambda2(vm, onNavigate, state, navController, 10).invoke(this)
        }
        // The tab bar under the tab routes; a tab opens its route (once at the top of the back stack).
        val current = navController.currentBackStackEntryAsState().value?.destination?.route
        if (current in TAB_ROUTES) {
            AlvaLioTabBar(appTabs(state.value), { it.route == current }) { tab ->
                navController.navigate(tab.route) { launchSingleTop = true }
            }
        }
        // The screen's feature explainer, once after onboarding.
        RouteExplainer(navController, state)
    }

    // The plans paywall over every screen while the state asks for it (AppViewModel.startFreeTrial);
    // its close sets showPaywall false again.
    if (state.value.showPaywall) {
        PaywallScreen(vm, state.value.paywallReason ?: CoachType.GENERIC) { vm.uiState.update { it.copy(showPaywall = false) } }
    }

    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.value.hasCompletedOnboarding, OnboardingRedirect(navController, state, null) as suspend CoroutineScope.() -> Unit)

    // Counts each screen shown for the feature-use tally.
    val entry = navController.currentBackStackEntryAsState()
    LaunchedEffect(entry.value) { run(entry, context) }

    // Each screen shown is logged for the routine nudges, and opening the wake stretch marks it
    // opened (DeepLinkHandler); the listener hears the current screen at once.
    DisposableEffect(navController) {
        HabitNudges.init(context)
        val handler = DeepLinkHandler(context)
        val listener = NavController.OnDestinationChangedListener { _, destination, arguments -> handler.handleDeepLink(destination, arguments) }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    // The day nudges read today's inputs from the snapshot this keeps (DayNudgeSnapshotSaver).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.value, DayNudgeSnapshotSaver(null, context, state) as suspend CoroutineScope.() -> Unit)

    // The weekly report keeps its line from the state once onboarding is done (ConditionalDispatchJob).
    LaunchedEffect(state.value) { ConditionalDispatchJob(context, state) }

    LaunchedEffect(navController) {
        vm.routeRequests.collect { route ->
            // A route with no screen in the graph opens nothing; the current screen stays.
            runCatching { navController.navigate(route) { launchSingleTop = true } }
        }
    }
}

/** A controller that shows composable screens and dialogs (graphs come with every controller). */
private fun newNavController(context: Context): ContextBridge = ContextBridge(context).apply {
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}
