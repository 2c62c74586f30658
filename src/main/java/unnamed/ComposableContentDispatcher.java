// The plain content lambdas of HealthConnectSingletons (kinds 4-7): invoke composes the icon or dialog text the kind names.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Each instance fills one composable content slot. invoke passes the composer and the unboxed
 * changed flags to the HealthConnectSingletons function that the kind picks, and returns that
 * function's result.
 */
public final class ComposableContentDispatcher implements Function2<Composer, Integer, Object> {
    public final int kind;

    public ComposableContentDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        int i = changed;
        switch (kind) {
            case 4: return HealthConnectSingletons.backIconContent(composer, i);
            case 5: return HealthConnectSingletons.disconnectDialogTitleContent(composer, i);
            case 6: return HealthConnectSingletons.disconnectDialogMessageContent(composer, i);
            case 7: return HealthConnectSingletons.refreshIconContent(composer, i);
            // The constructor checks nothing, so a kind outside 4 to 7 only fails here, once
            // invoke runs.
            default: throw new IllegalArgumentException("No content of kind " + kind);
        }
    }
}
