package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls FreedomHome again with the arguments it captured.
 */
public final class FreedomHomeLambda implements TwoArgSuspendFunction {
    public final int variant;
    public final Qf0 onAction;
    public final Pf0 onMenu;
    public final AppUiState state;
    public final AppState userState;
    public final int changed;
    public final Qf0 onSecondaryAction;

    public FreedomHomeLambda(AppState appState, AppUiState appUiState, Qf0 function1, Qf0 function12, Pf0 function0, int i, int i2) {
        this.variant = i2;
        this.userState = appState;
        this.state = appUiState;
        this.onAction = function1;
        this.onSecondaryAction = function12;
        this.onMenu = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Both branches make the same call, so variant does not change behaviour.
        switch (this.variant) {
            case 0:
                // Setting the low bit of changed forces the restarted call to run rather than
                // skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FreedomScreensKt.FreedomHome(this.userState, this.state, this.onAction, this.onSecondaryAction, this.onMenu, composer, updateChangedFlags);
                Unit2 unit = Unit2.INSTANCE;
                return unit;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FreedomScreensKt.FreedomHome(this.userState, this.state, this.onAction, this.onSecondaryAction, this.onMenu, composer, updateChangedFlags2);
                Unit2 unit2 = Unit2.INSTANCE;
                return unit2;
        }
    }
}
