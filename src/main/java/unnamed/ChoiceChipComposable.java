/*
 * Recomposition callback for a choice chip. When invoked with a Composer, it calls
 * FreedomScreensKt.ChoiceChip again with the captured label, selection state and click handler.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ChoiceChipComposable implements TwoArgSuspendFunction {
    public final String label;
    public final boolean selected;
    public final long color;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;

    public ChoiceChipComposable(String label, boolean selected, long color, Function0 onClick,
            int changed, int defaultFlags) {
        super();
        this.label = label;
        this.selected = selected;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored changed mask is passed with its lowest bit set, through
        // RecomposeScopeImplKt.updateChangedFlags, which is the form Compose expects when a scope
        // is invoked again.
        FreedomScreensKt.ChoiceChip(this.label, this.selected, this.onClick,
                ((Composer) obj), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
