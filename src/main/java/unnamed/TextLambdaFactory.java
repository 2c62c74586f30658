// The body of a Compose singleton's cached lambda, by kind: 22 is CycleLockSingletons' "Unlock" label, 23 CycleLogScreenComposables' "A low week" heading.
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * One class stands in for several cached Compose lambdas; kind picks which body invoke runs, so
 * each instance always runs the same body.
 */
public final class TextLambdaFactory implements Function3 {
    public final int kind;

    public TextLambdaFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Each case casts scope to the type its body takes: RowScope for 22, ColumnScope for 23.
        // Passing the other scope fails with ClassCastException.
        switch (kind) {
            case 22:
                // The changed flags arrive boxed, so they are unboxed through Number before the
                // body gets them.
                return CycleLockSingletons.getUnlockLabel((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            case 23:
                return CycleLogScreenComposables.lowWeekContent((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
            default:
                // A kind with no body is accepted at construction and only fails here, on the
                // first invoke.
                throw new IllegalArgumentException("No lambda body of kind " + kind);
        }
    }
}
