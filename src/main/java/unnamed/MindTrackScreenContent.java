/*
 * Stores the arguments of a MindTrackScreen call and repeats that call with these saved values
 * when invoked with a composer. The second argument is unboxed as an Integer and otherwise
 * ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MindTrackScreenContent implements TwoArgSuspendFunction {

    /**
     * Only 0 has its own branch; any other value takes the default branch.
     */
    public final int mode;

    public final String title;

    public final AppState appState;

    public final Function1 onEvent;

    public final Function0 onBack;

    public final int changedFlags;

    public MindTrackScreenContent(String title, AppState appState, Function1 onEvent, Function0 onBack, int changedFlags, int mode) {
        this.mode = mode;
        this.title = title;
        this.appState = appState;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the saved flags before updateChangedFlags, so saved flags of
                // 6 go in as 7.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MindTrackScreenKt.MindTrackScreen(this.title, this.appState, this.onEvent, this.onBack, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MindTrackScreenKt.MindTrackScreen(this.title, this.appState, this.onEvent, this.onBack, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
