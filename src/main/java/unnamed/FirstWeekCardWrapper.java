/*
 * Wraps a call to the FirstWeekCard composable in a two-argument callback that Compose invokes
 * with a composer. It stores the modifier, label, click handler and flags, and the variant chooses
 * a branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;

public final class FirstWeekCardWrapper implements TwoArgSuspendFunction {
    public final int variant;
    public final AppState modifier;
    public final String label;
    public final Function1 onClick;
    public final int flags;

    public FirstWeekCardWrapper(AppState modifier, String label, Function1 onClick, int flags, int i) {
        this.variant = i;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // All four branches make the same call with the same arguments, so every variant draws the
        // same card and returns Unit.
        switch (this.variant) {
            case 0:
                // The lowest bit is forced on before conversion: flags 6 becomes 7, and 7 stays 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FirstWeekCardKt.FirstWeekCard(this.modifier, this.label, this.onClick, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FirstWeekCardKt.FirstWeekCard(this.modifier, this.label, this.onClick, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FirstWeekCardKt.FirstWeekCard(this.modifier, this.label, this.onClick, composer, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FirstWeekCardKt.FirstWeekCard(this.modifier, this.label, this.onClick, composer, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
