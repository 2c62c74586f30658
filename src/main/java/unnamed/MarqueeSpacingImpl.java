/*
 * Marquee spacing whose rule is chosen by kind: 0 passes the stored value to
 * BasicMarqueeKt.fixedSpacing, and any other kind treats it as a fraction of the container.
 */
package unnamed;

import androidx.compose.foundation.MarqueeSpacing;
import androidx.compose.ui.unit.Density;

public final class MarqueeSpacingImpl implements MarqueeSpacing {
    public final int kind;
    public final float spacing;

    public MarqueeSpacingImpl(float f, int i) {
        this.kind = i;
        this.spacing = f;
    }

    @Override
    public final int calculateSpacing(Density density, int i, int i2) {
        switch (this.kind) {
            case 0:
                return BasicMarqueeKt.fixedSpacing(this.spacing, density, i, i2);
            default:
                // A new fraction spacing object is built on every call and then asked for the
                // result.
                return MarqueeSpacing.Companion.fractionOfContainer(this.spacing).calculateSpacing(density, i, i2);
        }
    }
}
