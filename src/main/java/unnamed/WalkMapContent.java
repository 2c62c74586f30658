/*
 * Restart callback that holds every argument of one WalkMap call so the composable can be run
 * again with the same inputs. Each field stores one argument, and changed and defaults are the
 * call's flag ints. invoke receives the Composer and an int and replays the stored call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;
import kotlin.Unit;

public final class WalkMapContent implements TwoArgSuspendFunction {
    public final List $completed;
    public final boolean $dense;
    public final double $fraction;
    public final Modifier $modifier;
    public final List $offsets;
    public final long $roadColor;
    public final Shape $roadGradient;
    public final boolean $showSpine;
    public final String $subtitle;
    public final String $title;
    public final int $$changed;
    public final int $$default;

    public WalkMapContent(List completed, Modifier modifier, boolean showSpine, Shape roadGradient, long roadColor, double fraction, boolean dense, String title, String subtitle, List offsets, int changed, int defaults) {
        this.$completed = completed;
        this.$modifier = modifier;
        this.$showSpine = showSpine;
        this.$roadGradient = roadGradient;
        this.$roadColor = roadColor;
        this.$fraction = fraction;
        this.$dense = dense;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$offsets = offsets;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The lowest bit is set on the stored flags before updateChangedFlags, and $$default is
        // forwarded unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        WalkMapKt.WalkMap_Hzv_svQ(this.$completed, this.$modifier, this.$showSpine, this.$roadGradient, this.$roadColor, this.$fraction, this.$dense, this.$title, this.$subtitle, this.$offsets, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
