/*
 * A three-argument function that passes a column scope, a composer and changed flags, together
 * with the stored state and child list, to one of three composable bodies chosen by kind. The
 * two-argument constructor fixes kind at 0.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

public final class ColumnSlot implements Function3 {
    public ColumnSlot(AppState state, java.util.List children) {
        this.kind = 0;
        this.children = children;
        this.state = state;
    }

    public final java.util.List children;

    public final AppState state;

    @Override
    public final Object invoke(Object column, Object composer, Object changedFlags) {
        int k = kind;
        ColumnScope c = (ColumnScope) column;
        Composer comp = (Composer) composer;
        // Unboxing throws NullPointerException if the flags argument is null.
        int flags = (Integer) changedFlags;
        AppState s = state;
        switch (k) {
            case 0:
                return BreathPaceScreenKt.recentPaceLambda(s, children, c, comp, flags);
            case 1:
                return WellbeingScreensKt.gratitudeCard(s, children, c, comp, flags);
            // Any kind other than 0 or 1 lands here.
            default:
                return WellbeingScreensKt.habitSection(state, children, c, comp, flags);
        }
    }

    public ColumnSlot(AppState state, java.util.List children, int kind) {
        this.kind = kind;
        this.state = state;
        this.children = children;
    }

    public final int kind;
}
