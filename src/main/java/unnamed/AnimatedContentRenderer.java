/*
 * Bundles a fixed set of screen inputs (a ContextBridge, a Function1 callback, an AppViewModel and
 * a Compose State) with a variant number, and hands them to one NavGraphScreens method each time
 * it is invoked with four per-call arguments. The variant is set once at construction and picks
 * the target method in invoke. The four stored references go through unchanged on every call. The
 * constructors differ only in parameter order, and one of them fixes the variant instead of taking
 * it. Callers must pass the per-call arguments in the order scope, back-stack entry, composer,
 * integer.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import com.alvalio.app.data.AppViewModel;
import kotlin.jvm.functions.Function1;

public final class AnimatedContentRenderer implements QuadFunction {
    /**
     * Chooses the branch in invoke. Values 0 through 28 each map to their own NavGraphScreens
     * method, and every other value, including negatives, falls to the default branch.
     */
    public final int variant;
    /**
     * This field and the next three are assigned once and passed, in the order navigator,
     * callback, viewModel, state, as the first four arguments of every NavGraphScreens call that
     * invoke makes.
     */
    public final ContextBridge navigator;
    public final Function1 callback;
    public final AppViewModel viewModel;
    public final State state;

    /**
     * Takes the variant last. This overload and the other variant-taking constructors assign the
     * same five fields, and because the four reference types are distinct, a call site selects an
     * overload purely by the order in which it passes them.
     */
    public AnimatedContentRenderer(ContextBridge navigator, Function1 callback, AppViewModel viewModel, State state, int i) {
        this.variant = i;
        this.navigator = navigator;
        this.callback = callback;
        this.viewModel = viewModel;
        this.state = state;
    }

    /**
     * Casts the four arguments to AnimatedContentScope, NavBackStackEntry, Composer and Integer
     * before delegating. Arguments of other types raise ClassCastException, and a null fourth
     * argument raises NullPointerException when it is unboxed. The result is whatever the selected
     * NavGraphScreens method returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Example: an instance built by the four-argument constructor has variant 9 and calls
        // composeRoute4. Variant 28 calls navHostScreen55. Variant 29 or -1 both reach
        // composeRoute57.
        switch (this.variant) {
            case 0:
                return NavGraphScreens.composeRoute1(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return NavGraphScreens.composeRoute1b(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                return NavGraphScreens.composeRoute107(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 3:
                return NavGraphScreens.composeRoute8(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 4:
                return NavGraphScreens.navHostScreen10(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 5:
                return NavGraphScreens.composeRoute9(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 6:
                return NavGraphScreens.composeRoute114(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 7:
                return NavGraphScreens.composeRoute13(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 8:
                return NavGraphScreens.composeRoute10(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 9:
                return NavGraphScreens.composeRoute4(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 10:
                return NavGraphScreens.composeRoute122(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 11:
                return NavGraphScreens.composeRoute3(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 12:
                return NavGraphScreens.composeRoute17(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 13:
                return NavGraphScreens.composeRoute14(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 14:
                return NavGraphScreens.composeRoute15(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 15:
                return NavGraphScreens.forwardScreen30(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 16:
                return NavGraphScreens.composeRoute16(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 17:
                return NavGraphScreens.composeRoute35(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 18:
                return NavGraphScreens.composeRoute36(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 19:
                return NavGraphScreens.forwardScreen37(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 20:
                return NavGraphScreens.composeRoute2(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 21:
                return NavGraphScreens.composeRoute5(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 22:
                return NavGraphScreens.composeRoute7(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 23:
                return NavGraphScreens.composeRoute46(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 24:
                return NavGraphScreens.composeRoute47(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 25:
                return NavGraphScreens.composeRoute11(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 26:
                return NavGraphScreens.composeRoute53(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 27:
                return NavGraphScreens.composeRoute54(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 28:
                return NavGraphScreens.navHostScreen55(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            // Catches every variant outside 0 to 28, so dispatch never fails. An out-of-range
            // variant renders composeRoute57 rather than raising an error.
            default:
                return NavGraphScreens.composeRoute57(this.navigator, this.callback, this.viewModel, this.state, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }

    /**
     * Fixes the variant at 9, so instances built here always dispatch to composeRoute4. Any other
     * screen needs one of the variant-taking constructors.
     */
    public AnimatedContentRenderer(ContextBridge navigator, AppViewModel viewModel, Function1 callback, State state) {
        this.variant = 9;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Assigns the same fields as the first constructor but takes the view model first. The order
     * of the callback and ContextBridge is what separates it from the overload below.
     */
    public AnimatedContentRenderer(AppViewModel viewModel, Function1 callback, ContextBridge navigator, State state, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.callback = callback;
        this.navigator = navigator;
        this.state = state;
    }

    /**
     * Matches the overload above except that the ContextBridge comes before the callback.
     */
    public AnimatedContentRenderer(AppViewModel viewModel, ContextBridge navigator, Function1 callback, State state, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.callback = callback;
        this.state = state;
    }
}
