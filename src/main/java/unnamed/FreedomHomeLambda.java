/*
 * Function of a Composer and an Integer that calls FreedomHome again with the captured state, the
 * two action callbacks and the menu callback. The Integer argument is unboxed but not used for the
 * call. Both switch branches do the same thing, so the variant does not change the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FreedomHomeLambda implements TwoArgSuspendFunction {
    public final int variant;
    public final Function1 onAction;
    public final Function0 onMenu;
    public final AppUiState state;
    public final AppState userState;
    public final int changed;
    public final Function1 onSecondaryAction;

    /**
     * Arguments arrive in a different order from the fields: the app state first, then the changed
     * flags and the variant last.
     */
    public FreedomHomeLambda(AppState appState, AppUiState appUiState, Function1 function1, Function1 function12, Function0 function0, int i, int i2) {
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
        switch (this.variant) {
            case 0:
                // The captured changed flags get bit 0 set before updateChangedFlags derives the
                // flags passed to FreedomHome; for example, a captured value of 6 goes in as 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FreedomScreensKt.FreedomHome(this.userState, this.state, this.onAction, this.onSecondaryAction, this.onMenu, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FreedomScreensKt.FreedomHome(this.userState, this.state, this.onAction, this.onSecondaryAction, this.onMenu, composer, updateChangedFlags2);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
