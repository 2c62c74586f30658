// The RowScope content lambdas of MindScreenSingletons (kinds 10-11): invoke composes the button label the kind names.
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * Works like the other row-content classes, but only kinds 10 and 11 compose anything. Any other
 * kind still constructs and throws on its first invoke.
 */
public final class RowContentLambda implements Function3<RowScope, Composer, Integer, Object> {
    public final int kind;

    public RowContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(RowScope scope, Composer composer, Integer changed) {
        // A null changed value fails on this unboxing.
        int i = changed;
        switch (kind) {
            case 10: return MindScreenSingletons.writeAboutItContent(scope, composer, i);
            case 11: return MindScreenSingletons.turnOnFaithContent(scope, composer, i);
            default: throw new IllegalArgumentException("No row content of kind " + kind);
        }
    }
}
