/*
 * Holds three ints and a change mask and, when invoked with a Composer as the first argument,
 * renders FaithStatsPill with them; the second argument is ignored and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableInvoker implements TwoArgSuspendFunction {
    public final int first;
    public final int second;
    public final int third;
    public final int changed;

    public ComposableInvoker(int first, int second, int third, int changed) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        FaithStatsAndToolsKt.FaithStatsPill(this.first, this.second, this.third, composer, this.changed);
        return Unit.INSTANCE;
    }
}
