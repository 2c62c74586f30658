/*
 * Adapts a stored date, callback block and changed-flags value into a two-argument composable call
 * that draws a date row or a date card and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ComposeCallback implements TwoArgSuspendFunction {
    public final int kind;
    public final long date;
    public final Function1 block;
    public final int changed;

    public ComposeCallback(long date, Function1 block, int changed, int kind) {
        this.kind = kind;
        this.date = date;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Function1 block = this.block;
        int changed;
        // kind 0 draws DateRow; every other kind draws DateCard with the same arguments.
        switch (kind) {
            case 0: {
                changed = this.changed;
                BabyScreenKt.DateRow(this.date, block, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                changed = this.changed;
                BabyScreenKt.DateCard(this.date, block, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
