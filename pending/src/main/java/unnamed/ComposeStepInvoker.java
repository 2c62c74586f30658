/*
 * Holds the full argument set for a MindScreens call and replays it when invoked with a Composer
 * and an int. Mode 0 calls showMindForYou and any other mode calls showMindForYouAlt. The int
 * passed to invoke is read but not used, so every invocation forwards the same captured values and
 * the same changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.alvalio.app.data.AppViewModel;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ComposeStepInvoker implements TwoArgSuspendFunction {
    public final AppViewModel viewModel;
    public final AppState state;
    public final String route;
    public final List items;
    public final long seed;
    public final Function1 onAction;
    public final int changed;
    /**
     * 0 selects showMindForYou. Every other value selects showMindForYouAlt.
     */
    public final int mode;

    public ComposeStepInvoker(AppViewModel viewModel, AppState state, String route, List items, long seed, Function1 onAction, int changed, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.state = state;
        this.route = route;
        this.items = items;
        this.seed = seed;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                AppViewModel viewModel = this.viewModel;
                AppState state = this.state;
                String route = this.route;
                List items = this.items;
                long seed = this.seed;
                Function1 onAction = this.onAction;
                // The changed value captured at construction is forwarded, not the int given to
                // invoke.
                int changed = this.changed;
                MindScreens.showMindForYou(viewModel, state, route, items, seed, onAction, composer, changed);
                // Unit.INSTANCE is returned once the screen call completes.
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                AppViewModel viewModel2 = this.viewModel;
                AppState state = this.state;
                String route = this.route;
                List items = this.items;
                long seed = this.seed;
                Function1 onAction = this.onAction;
                int changed = this.changed;
                MindScreens.showMindForYouAlt(viewModel2, state, route, items, seed, onAction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
