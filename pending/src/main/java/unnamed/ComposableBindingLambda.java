/*
 * Binds a view model and a Compose State into a two-argument callable whose kind picks one of
 * seven NavigationKt screen functions, each given the same view model, state, composer and change
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

public final class ComposableBindingLambda implements TwoArgSuspendFunction {
    public final int kind;
    public final AppViewModel viewModel;
    public final State state;

    public ComposableBindingLambda(AppViewModel appViewModel, State state, int kind) {
        this.kind = kind;
        this.viewModel = appViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                return NavigationKt.routeScreen(this.viewModel, this.state, composer, intValue);
            case 1:
                return NavigationKt.composeRoute16x0(this.viewModel, this.state, composer, intValue);
            case 2:
                return NavigationKt.composeRoute(this.viewModel, this.state, composer, intValue);
            case 3:
                return NavigationKt.composeRoute2(this.viewModel, this.state, composer, intValue);
            case 4:
                return NavigationKt.forwardScreen13(this.viewModel, this.state, composer, intValue);
            case 5:
                return NavigationKt.composeRoute28x7(this.viewModel, this.state, composer, intValue);
            // Any kind outside 0 to 5 lands on navHostInnerScreen22, so a new screen needs its own
            // case.
            default:
                return NavigationKt.navHostInnerScreen22(this.viewModel, this.state, composer, intValue);
        }
    }
}
