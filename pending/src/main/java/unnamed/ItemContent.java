/*
 * Compose lambda object that picks one of three FaithLeaguesScreenKt content functions by kind. It
 * forwards its captured pager state, tab, view model and state together with the scope, composer
 * and change flags it is invoked with.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

public final class ItemContent implements Function3 {
    public final int kind;
    public final FaithLeagueDoc actions;
    public final AppState listener;
    public final AppViewModel viewModel;
    public final State state;

    /**
     * Parameter p becomes kind, and the arguments are stored under other names: pagerState as
     * actions and tab as listener.
     */
    public ItemContent(FaithLeagueDoc pagerState, AppState tab, AppViewModel viewModel, State state, int p) {
        this.kind = p;
        this.actions = pagerState;
        this.listener = tab;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Kind 0 needs a ColumnScope as the first argument; kind 1 and every other kind need a
        // LazyItemScope. Any other value fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p2;
                int $changed = (Integer) p3;
                State state = this.state;
                AppViewModel viewModel = this.viewModel;
                return FaithLeaguesScreenKt.sectionColumn(this.actions, this.listener, viewModel, state, (ColumnScope) p1, $composer, $changed);
            case 1:
                Composer $composer2 = (Composer) p2;
                int $changed2 = (Integer) p3;
                return FaithLeaguesScreenKt.listItem(this.actions, this.listener, this.viewModel, this.state, (LazyItemScope) p1, $composer2, $changed2);
            default:
                Composer $composer3 = (Composer) p2;
                int $changed3 = (Integer) p3;
                return FaithLeaguesScreenKt.trailingListItem(this.actions, this.listener, this.viewModel, this.state, (LazyItemScope) p1, $composer3, $changed3);
        }
    }
}
