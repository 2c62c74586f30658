/*
 * Route bodies that each render one screen from the app view model and the current state value.
 * The animation scope and back-stack entry exist only to match the shared signature. Reading
 * state.value here makes the screen recompose when the state changes.
 */
@file:JvmName("NavigationKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.alvalio.app.data.AppViewModel

// The route bodies that AnimatedContentDispatcher (ViewModelStateScreen) runs: screens that need only the model and state.

@Composable
fun composeRoute2(viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    DevotionalScreen(viewModel, state.value)

@Composable
fun composeRoute3(viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    JournalScreen(viewModel, state.value)

@Composable
fun composeDestination(viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    PrayerListScreen(viewModel, state.value)

/**
 * The Any return type only fits the shared signature; the value is whatever the screen composable
 * returns.
 */
@Composable
fun forwardScreen22(viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    VerseMemoryScreen(viewModel, state.value)

// rewards
@Composable
fun composeRoute(viewModel: AppViewModel, state: State<AppState>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    RewardsScreen(viewModel, state.value, null)
