/*
 * Turns a call with a Composer and an int into a call to one of ten NavigationKt functions, chosen
 * by the mode fixed at construction. On every call the stored view model, content function and
 * state are passed through with the Composer and the int, and the chosen function's result is
 * returned as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;
import kotlin.jvm.functions.Function1;

public final class ComposeFunctionSwitch implements TwoArgSuspendFunction {
    public final AppViewModel viewModel;
    public final Function1 content;
    public final State stateRef;
    /**
     * Values 0 to 8 each pick their own function. Every other value, including negatives, falls
     * through to composeRoute8.
     */
    public final int mode;

    public ComposeFunctionSwitch(AppViewModel viewModel, Function1 content, State stateRef, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.content = content;
        this.stateRef = stateRef;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number. Any other type fails with ClassCastException
        // before a route is chosen.
        Composer composer = (Composer) p1;
        // This int is forwarded as the last argument of whichever function the mode selects.
        int intValue = ((Number) p2).intValue();
        switch (this.mode) {
            case 0: {
                return NavigationKt.composeRoute5(this.viewModel, this.content, this.stateRef, composer, intValue);
            }
            case 1: {
                return NavigationKt.composeRoute4x0(this.viewModel, this.content, this.stateRef, composer, intValue);
            }
            case 2: {
                return NavigationKt.composeRoute2(this.viewModel, this.content, this.stateRef, composer, intValue);
            }
            case 3: {
                return NavigationKt.composeRoute7(this.viewModel, this.content, this.stateRef, composer, intValue);
            }
            case 4: {
                return NavigationKt.composeRoute3(this.viewModel, this.content, this.stateRef, composer, intValue);
            }
            case 5: {
                return NavigationKt.composeRoute6(this.viewModel, this.content, this.stateRef, composer, intValue);
            }
            case 6: {
                return NavigationKt.composeRoute17x0(this.viewModel, this.content, this.stateRef, composer, intValue);
            }
            case 7: {
                return NavigationKt.composeRoute(this.viewModel, this.content, this.stateRef, composer, intValue);
            }
            case 8: {
                return NavigationKt.composeRoute4(this.viewModel, this.content, this.stateRef, composer, intValue);
            }
            // Catches mode 9 and any out-of-range value. For example, mode 42 also calls
            // composeRoute8.
            default: {
                return NavigationKt.composeRoute8(this.viewModel, this.content, this.stateRef, composer, intValue);
            }
        }
    }
}
