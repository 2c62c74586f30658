/*
 * Re-invokes one of two composables with the stored strings, modifier and change flags when
 * Compose calls it with a composer. Kind 0 calls BabyScreenKt.statContent, and any other kind
 * calls FreedomScreensKt.statTile.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ComposeLambda5 implements TwoArgSuspendFunction {
    public final int switching_field;
    public final String arg1;
    public final String arg2;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposeLambda5(String arg1, String arg2, Modifier modifier, int changedFlags, int kind) {
        this.switching_field = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument must be an Integer, or this cast throws.
        int intValue = ((Integer) changed).intValue();
        switch (this.switching_field) {
            case 0:
                // The low bit is set on the stored flags before updateChangedFlags converts them
                // for the re-invoked call.
                BabyScreenKt.statContent(this.arg1, this.arg2, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                FreedomScreensKt.statTile(this.arg1, this.arg2, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
