/*
 * Adapts three composable functions to a two-argument call taking a Composer and an Integer. The
 * kind fixed at construction picks AppMark for 0 and PulseWaveSpark for 1; BandLegend is used for
 * any other value. Each call passes the stored modifier, the composer, flags run through
 * updateChangedFlags, and changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ComposableLambda6 implements TwoArgSuspendFunction {
    public final int changed;
    public final int flags;
    public final int kind;
    public final Modifier modifier;

    public ComposableLambda6(Modifier modifier2, int i, int changed, int i2) {
        this.kind = i2;
        this.modifier = modifier2;
        this.flags = i;
        this.changed = changed;
    }

    public final Object invoke(Object p0, Object p1) {
        int i = kind;
        Composer composer = (Composer) p0;
        Integer num = (Integer) p1;
        // Any kind other than 0 or 1, such as 2 or -1, reaches the default branch.
        switch (i) {
            case 0:
                // The Integer is unboxed first, so a null second argument throws
                // NullPointerException.
                num.intValue();
                HomeScreenCards.AppMark(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                HomeScreenCards.PulseWaveSpark(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Every branch sets bit 1 of flags and passes it through updateChangedFlags.
                // All three branches treat flags the same way.
                WalkMapKt.BandLegend(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
                return Unit.INSTANCE;
        }
    }
}
