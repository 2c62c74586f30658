/*
 * Holds the arguments of one StatRing call so that Compose can run it again on recomposition with
 * the same size, stroke width, color, texts and sweep.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class StatRingLambda implements TwoArgSuspendFunction {
    public final float size;
    public final float strokeWidth;
    public final long color;
    public final String value;
    public final String unit;
    public final float sweep;
    public final int changedFlags;
    /**
     * Passed through unchanged as the last argument, unlike changedFlags, which is adjusted on
     * every call.
     */
    public final int defaultFlags;

    public StatRingLambda(
            float size,
            float strokeWidth,
            long color,
            String value,
            String unit,
            float sweep,
            int changedFlags,
            int defaultFlags) {
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.value = value;
        this.unit = unit;
        this.sweep = sweep;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Bit 1 is ORed in before updateChangedFlags, so stored flags of 6 go in as 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RingComposeCalls.StatRing_EOp_iR4(
                this.size,
                this.strokeWidth,
                this.color,
                this.value,
                this.unit,
                this.sweep,
                composer,
                changedFlags,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
