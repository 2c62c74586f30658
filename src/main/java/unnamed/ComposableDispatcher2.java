/*
 * Holds a MutableState and an index and, when invoked with a composer and changed flags, draws the
 * dialog button composable chosen by the index, passing the state along. Indexes 15, 17, 18 and 24
 * each select one composable from the Bible walk, bring-data or cycle-circles screens.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ComposableDispatcher2 implements TwoArgSuspendFunction {
    public final int index;
    public final MutableState state;

    public ComposableDispatcher2(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        MutableState mutableState = this.state;
        Composer composer = (Composer) composerArg;
        // The changed flags must arrive as an Integer; null would fail when unboxed.
        int intValue = (Integer) changedArg;
        switch (index) {
            case 15:
                return BibleWalkScreenKt.dismissDialogButton(mutableState, composer, intValue);
            case 17:
                return BringDataScreenKt.showDialogDismissButton(mutableState, composer, intValue);
            case 18:
                return BringDataScreenKt.showResultDismissButton(mutableState, composer, intValue);
            case 24:
                return CycleCirclesScreenKt.dialogButtonContent(mutableState, composer, intValue);
            // Every other index draws nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
