/*
 * Routes one navigation destination to its screen body, acting as a four-argument function that
 * receives an animated-content scope, a back-stack entry, a Composer and an Integer change value.
 * The view model and state captured at construction are passed ahead of those four arguments to
 * the NavigationKt method chosen by index, and that method's result is returned. Every case casts
 * its arguments the same way, so the target call is the only difference between them.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

public final class AnimatedContentDispatcher implements QuadFunction {
    public final int index;
    /**
     * viewModel and state are fixed at construction and are passed first to whichever route the
     * index selects.
     */
    public final AppViewModel viewModel;
    public final State state;

    public AnimatedContentDispatcher(AppViewModel viewModel, State state, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.state = state;
    }

    /**
     * Index 0 calls composeRoute2, 1 calls composeRoute3, 2 calls composeRoute and 3 calls
     * composeDestination. An argument of the wrong type throws ClassCastException at its cast,
     * before any route runs.
     */
    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (index) {
            case 0:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return NavigationKt.composeRoute2(viewModel, state, scope, backStackEntry, composer, intValue);
                }
            case 1:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return NavigationKt.composeRoute3(viewModel, state, scope, backStackEntry, composer, intValue);
                }
            case 2:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return NavigationKt.composeRoute(viewModel, state, scope, backStackEntry, composer, intValue);
                }
            case 3:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return NavigationKt.composeDestination(viewModel, state, scope, backStackEntry, composer, intValue);
                }
            // Every other index, such as 4 or -1, renders forwardScreen22.
            default:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return NavigationKt.forwardScreen22(viewModel, state, scope, backStackEntry, composer, intValue);
                }
        }
    }
}
