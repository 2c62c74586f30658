/*
 * Captures a title, style, seed and flags, and when invoked with a Composer and an Integer passes
 * them with that Composer to HomeScreenCards.showScoreBar, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposeContentLambda3 implements TwoArgSuspendFunction {
    public final String title;
    public final int style;
    public final long seed;
    public final int flags;

    /**
     * Parameter order differs from field order: i is style, i2 is flags, j is seed and str is
     * title.
     */
    public ComposeContentLambda3(int i, int i2, long j, String str) {
        this.title = str;
        this.style = i;
        this.seed = j;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        HomeScreenCards.showScoreBar(this.title, this.style, this.seed, composer, this.flags);
        return Unit.INSTANCE;
    }
}
