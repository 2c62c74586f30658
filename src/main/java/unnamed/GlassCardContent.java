/*
 * Stores the arguments for GlassCards.GlassCard_yKXItOI and replays them when invoked with a
 * Composer and an int. All three mode branches have the same body, so the mode value does not
 * change what is called. Before each call the stored changed flags get their lowest bit set and
 * pass through RecomposeScopeImplKt.updateChangedFlags. changed2 is forwarded exactly as stored,
 * and the int argument is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;

public final class GlassCardContent implements TwoArgSuspendFunction {
    public final Modifier modifier;
    public final long containerColor;
    public final Color color;
    public final boolean enabled;
    public final Function3 shape;
    public final int changed;
    public final int changed2;
    /**
     * 0, 1 and any other value each reach a branch with the same body.
     */
    public final int mode;

    public GlassCardContent(Modifier modifier, long containerColor, Color color, boolean enabled, Function3 shape, int changed, int changed2, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.color = color;
        this.enabled = enabled;
        this.shape = shape;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Modifier modifier = this.modifier;
                long containerColor = this.containerColor;
                Color color = this.color;
                boolean enabled = this.enabled;
                Function3 shape = this.shape;
                // OR-ing 1 sets the lowest bit before updateChangedFlags runs. For example, a
                // stored changed of 6 becomes 7 and 7 stays 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike changed, changed2 gets no adjustment.
                int changed2 = this.changed2;
                GlassCards.GlassCard_yKXItOI(modifier, containerColor, color, enabled, shape, composer, updateChangedFlags, changed2);
                // Returns Unit.INSTANCE once GlassCard_yKXItOI returns.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Modifier modifier = this.modifier;
                long containerColor = this.containerColor;
                Color color = this.color;
                boolean enabled = this.enabled;
                Function3 shape = this.shape;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changed2 = this.changed2;
                GlassCards.GlassCard_yKXItOI(modifier, containerColor, color, enabled, shape, composer, updateChangedFlags, changed2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Modifier modifier = this.modifier;
                long containerColor = this.containerColor;
                Color color = this.color;
                boolean enabled = this.enabled;
                Function3 shape = this.shape;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changed2 = this.changed2;
                GlassCards.GlassCard_yKXItOI(modifier, containerColor, color, enabled, shape, composer, updateChangedFlags, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
