/*
 * Composable lambda that renders one FaithLeagueMember as MyWeekCard when kind is 0, or as
 * FaithLeagueMemberRow for any other kind, passing along the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposeBlockInvoker implements TwoArgSuspendFunction {
    public final FaithLeagueMember block;
    /**
     * Passed unchanged as the changed-flags argument of whichever composable is called.
     */
    public final int changed;
    public final int kind;

    public ComposeBlockInvoker(FaithLeagueMember myWeekState, int i, int i2) {
        this.kind = i2;
        this.block = myWeekState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        FaithLeagueMember myWeekState = this.block;
        switch (this.kind) {
            case 0:
                FaithLeaguesScreenKt.MyWeekCard(myWeekState, composer, this.changed);
                return Unit.INSTANCE;
            default:
                FaithLeaguesScreenKt.FaithLeagueMemberRow(myWeekState, composer, this.changed);
                return Unit.INSTANCE;
        }
    }
}
