/*
 * Two-argument callback that casts its first argument to a Composer and ignores the second. Mode 0
 * draws the captured list with showTipsCard, and any other mode uses showList. Both pass the
 * captured changed flags and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;

public final class ListContentLambda2 implements TwoArgSuspendFunction {
    public final int mode;
    public final List $tips;
    public final int $$changed;

    public ListContentLambda2(List list, int changed, int mode) {
        this.mode = mode;
        this.$tips = list;
        this.$$changed = changed;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        switch (mode) {
            case 0:
                PostpartumScreenKt.showTipsCard(this.$tips, composer, this.$$changed);
                return Unit.INSTANCE;
            default:
                ListContentKt.showList(this.$tips, composer, this.$$changed);
                return Unit.INSTANCE;
        }
    }
}
