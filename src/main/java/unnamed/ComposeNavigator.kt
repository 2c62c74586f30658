package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("composable")
class ComposeNavigator : Navigator<ComposeDestination>() {

    val isNavigating = mutableStateOf(false)

    override fun createDestination(): ComposeDestination {
        return ComposeDestination(this, ComposableHolder.defaultContent)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        entries.forEach { entry ->
            // Skipped only when the entry is already both transitioning and on the back stack;
            // else the entry on top joins the transitions with it, and it is pushed.
            state.pushWithTransition(entry)
        }
        // Cleared even when entries is empty or every entry was skipped.
        isNavigating.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
        // Set only after the back stack has already been popped.
        isNavigating.value = true
    }

    fun completeTransition(entry: NavBackStackEntry) {
        // Leaves the transitions, then caps the entry's lifecycle at STARTED (it must be in the
        // back stack: "Cannot transition entry that is not in the back stack").
        state.markTransitionComplete(entry)
    }
}
