package unnamed

import androidx.compose.runtime.mutableStateOf

@Navigator2.Name("composable")
class ComposeNavigator : Navigator2() {

    val isNavigating = mutableStateOf(false)

    override fun createDestination(): NavigatorDestination {
        return ComposeDestination(this, ComposableHolder.defaultContent)
    }

    override fun navigate(
        entries: List<BackStackEntry>,
        navOptions: NavigatorExtras?
    ) {
        entries.forEach { entry ->
            val state = state()
            val transitionsInProgress = state.mutableTransitionsInProgress
            val backStack = state.backStack
            // Skipped only when the entry is already both transitioning and on the back stack
            if (!transitionsInProgress.value.any { it === entry } || !backStack.value.any { it === entry }) {
                eJ.Y(backStack.value)?.let { previousEntry ->
                    transitionsInProgress.value = Tk1.f(transitionsInProgress.value, previousEntry)
                }
                transitionsInProgress.value = Tk1.f(transitionsInProgress.value, entry)
                state.push(entry)
            }
        }
        // Cleared even when entries is empty or every entry was skipped.
        isNavigating.value = false
    }

    override fun popBackStack(popUpTo: BackStackEntry, savedState: Boolean) {
        state().popBackStack(popUpTo, savedState)
        // Set only after the back stack has already been popped.
        isNavigating.value = true
    }

    fun completeTransition(entry: BackStackEntry) {
        val state = state()
        val transitionsInProgress = state.mutableTransitionsInProgress
        transitionsInProgress.value = Tk1.f(transitionsInProgress.value, entry)
        // Runs after the transitions list was reassigned, so a failing check leaves that update in
        // place.
        check(state.host.backStackEntries.contains(entry)) {
            "Cannot transition entry that is not in the back stack"
        }
        // Caps the entry's lifecycle at STARTED once its transition completes.
        entry.setMaxState(LifecycleState.STARTED)
    }
}
