/*
 * Holds the arguments of one progress bar render and replays them when invoked with a Composer,
 * returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ProgressBarCall implements TwoArgSuspendFunction {
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;
    public final float progress;
    public final long trackColor;

    public ProgressBarCall(final float progress, final Modifier modifier, final long color, final long trackColor, final int changedFlags, final int defaultFlags) {
        super();
        this.progress = progress;
        this.color = color;
        this.modifier = modifier;
        this.trackColor = trackColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // unnamed.ComposeBlock
    public Object invoke(final Object o, final Object o2) {
        final Composer p2 = (Composer)o;
        ((Integer)o2).intValue();
        // The arguments go out in a different order from the constructor, with color before
        // modifier. changedFlags gets bit 0 set and passes through updateChangedFlags, while
        // defaultFlags is forwarded as stored.
        GlassCards.ProgressBar__RWsq2U(this.progress, this.color, this.modifier, this.trackColor, p2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
