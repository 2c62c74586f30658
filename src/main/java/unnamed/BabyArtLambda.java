/*
 * Re-invokes BabyArtView as a two-argument callback taking a Composer and an int, passing the
 * stored style, modifier and default flags. Before each call, the stored changed flags get bit 0
 * set and go through RecomposeScopeImplKt.updateChangedFlags. Both kind branches make the same
 * call, so kind does not change the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class BabyArtLambda implements TwoArgSuspendFunction {
    public final int kind;
    public final int style;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public BabyArtLambda(int i, Modifier modifier, int i2, int i3, int i4) {
        this.kind = i4;
        this.style = i;
        this.modifier = modifier;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BabyArtViewKt.BabyArtView(this.style, this.modifier, composer, updateChangedFlags, this.defaultFlags);
                // Returns the shared UnitValue instance because the drawing call yields no value
                // of its own.
                return UnitValue.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BabyArtViewKt.BabyArtView(this.style, this.modifier, composer, updateChangedFlags2, this.defaultFlags);
                return UnitValue.INSTANCE;
        }
    }
}
