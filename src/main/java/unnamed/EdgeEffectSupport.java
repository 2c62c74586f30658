/*
 * Wraps EdgeEffect calls that differ by Android version. From API 31 on, it uses the
 * distance-aware methods; earlier versions report zero distance.
 */
package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

public abstract class EdgeEffectSupport {
    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    public static float onPull(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(f, f2);
        }
        edgeEffect.onPull(f, f2);
        // Before API 31, onPull returns nothing, so the requested delta f is returned as if it
        // were fully consumed.
        return f;
    }
}
