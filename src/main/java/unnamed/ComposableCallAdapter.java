/*
 * Adapts one of three composable calls to a two-argument function taking a Composer and a boxed
 * int, with $i choosing the call and $value supplying its first argument. The boxed int is unboxed
 * but not used; the stored ints are passed instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ComposableCallAdapter implements TwoArgSuspendFunction {
    public final int $$changed;
    public final int $$default;
    public final Object $value;
    public final int $i;

    /**
     * The first three arguments fill value and the two int fields in order, and the fourth becomes
     * the selector $i.
     */
    public ComposableCallAdapter(Object obj, int i, int i2, int i3) {
        this.$i = i3;
        this.$value = obj;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int value;
        switch (this.$i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Cases 0 and 1 pass $$changed before the composer and $$default after it, both
                // unchanged.
                FaithLeaguesScreenKt.GroupWeekCard((List) this.$value, this.$$changed, composer, this.$$default);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                WalkScreenKt.WeeklyBars((List) this.$value, this.$$changed, composer2, this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                Object obj3 = this.$value;
                // Only the default case sets the lowest bit of $$changed and runs it through
                // updateChangedFlags before passing it as the change mask after the composer.
                int i = this.$$changed | 1;
                value = RecomposeScopeImplKt.updateChangedFlags(i);
                GlobalNowPlayingBarKt.GlobalNowPlayingBar((Function1) obj3, composer3, value, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
