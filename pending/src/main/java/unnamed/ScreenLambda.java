package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvalio.app.data.AppViewModel;

// Recomposition lambda for the BibleWalk (0), Duels (1) and FaithLeagues (other) screens
public final class ScreenLambda implements TwoArgSuspendFunction {
    public final AppViewModel viewModel;

    public final Unit3 navState;

    public final Pf0 onBack;

    public final Qf0 onAction;

    public final int changedFlags;

    public final int extraFlags;

    public final int screenId;

    public ScreenLambda(AppViewModel viewModel, Unit3 navState,
                                Pf0 onBack, Qf0 onAction,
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
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            BibleWalkScreenKt.BibleWalkScreen(this.viewModel, this.navState, this.onBack, this.onAction, composer, updatedFlags, this.extraFlags);
            return Unit2.INSTANCE;
        }
        case 1: {
            Composer composer = (Composer) composerArg;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            DuelsScreenKt.DuelsScreen(this.viewModel, this.navState, this.onBack, this.onAction, composer, updatedFlags, this.extraFlags);
            return Unit2.INSTANCE;
        }
        default: {
            Composer composer = (Composer) composerArg;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            FaithLeaguesScreenKt.FaithLeaguesScreen(this.viewModel, this.navState, this.onBack, this.onAction, composer, updatedFlags, this.extraFlags);
            return Unit2.INSTANCE;
        }
        }
    }
}
