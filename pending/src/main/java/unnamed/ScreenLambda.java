/*
 * Replays one of three full-screen composables with the same stored arguments: BibleWalkScreen for
 * id 0, DuelsScreen for 1 and FaithLeaguesScreen for any other id. The constructor captures the
 * view model, the Unit3 nav state, the back and action callbacks and two flag masks. invoke casts
 * its first argument to Composer, derives the changed mask and forwards everything, ignoring its
 * second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvalio.app.data.AppViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Recomposition lambda for the BibleWalk (0), Duels (1) and FaithLeagues (other) screens
public final class ScreenLambda implements TwoArgSuspendFunction {
    public final AppViewModel viewModel;

    public final Unit3 navState;

    public final Function0 onBack;

    public final Function1 onAction;

    public final int changedFlags;

    /**
     * Passed to each screen unchanged as the last argument, after the derived changed mask.
     */
    public final int extraFlags;

    /**
     * Any value other than 0 and 1 reaches the default branch, so an unexpected id still renders
     * FaithLeaguesScreen rather than failing.
     */
    public final int screenId;

    public ScreenLambda(AppViewModel viewModel, Unit3 navState,
                                Function0 onBack, Function1 onAction,
                                int changedFlags, int extraFlags, int screenId) {
        this.screenId = screenId;
        this.viewModel = viewModel;
        this.navState = navState;
        this.onBack = onBack;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (screenId) {
        case 0: {
            Composer composer = (Composer) composerArg;
            // ORs 1 into the stored mask before updateChangedFlags on every replay. For example, a
            // stored mask of 6 becomes 7 before conversion.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            BibleWalkScreenKt.BibleWalkScreen(this.viewModel, this.navState, this.onBack, this.onAction, composer, updatedFlags, this.extraFlags);
            return Unit.INSTANCE;
        }
        case 1: {
            Composer composer = (Composer) composerArg;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            DuelsScreenKt.DuelsScreen(this.viewModel, this.navState, this.onBack, this.onAction, composer, updatedFlags, this.extraFlags);
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer) composerArg;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            FaithLeaguesScreenKt.FaithLeaguesScreen(this.viewModel, this.navState, this.onBack, this.onAction, composer, updatedFlags, this.extraFlags);
            return Unit.INSTANCE;
        }
        }
    }
}
