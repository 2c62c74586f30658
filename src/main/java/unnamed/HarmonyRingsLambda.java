/*
 * Captures the arguments of RingComposeCalls.HarmonyRingsGraphic_au3_HiA so the call can be
 * repeated with a new Composer. It carries two changed-flag words. Only the first gets its lowest
 * bit set and goes through updateChangedFlags; changedBits2 is forwarded untouched.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class HarmonyRingsLambda implements TwoArgSuspendFunction {
    public final int count;
    public final float size;
    public final float strokeWidth;
    public final float startAngle;
    public final float sweep;
    public final Modifier modifier;
    public final float gap;
    public final int changedBits;
    public final int changedBits2;

    public HarmonyRingsLambda(int count, float size, float strokeWidth, float startAngle, float sweep, Modifier modifier, float gap, int changedBits, int changedBits2) {
        this.count = count;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.startAngle = startAngle;
        this.sweep = sweep;
        this.modifier = modifier;
        this.gap = gap;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // Argument order follows the constructor, with the Composer placed between gap and the two
        // flag words.
        RingComposeCalls.HarmonyRingsGraphic_au3_HiA(this.count, this.size, this.strokeWidth, this.startAngle, this.sweep, this.modifier, this.gap, composer, updateChangedFlags, this.changedBits2);
        return Unit.INSTANCE;
    }
}
