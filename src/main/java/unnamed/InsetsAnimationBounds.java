/*
 * Holds the lower and upper compat Insets of a window insets animation, built either from two
 * Insets or by converting a platform WindowInsetsAnimation.Bounds, and prints both in toString.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import androidx.core.graphics.Insets;

public final class InsetsAnimationBounds {

    public final Insets lower;
    public final Insets upper;

    public InsetsAnimationBounds(Insets lower, Insets upper) {
        this.lower = lower;
        this.upper = upper;
    }

    /**
     * WindowInsetsAnimation.Bounds was added in API level 30.
     */
    public InsetsAnimationBounds(WindowInsetsAnimation.Bounds bounds) {
        this.lower = Insets.toCompatInsets(bounds.getLowerBound());
        this.upper = Insets.toCompatInsets(bounds.getUpperBound());
    }

    @Override
    public final String toString() {
        return "Bounds{" +
                "lower=" + lower +
                " upper=" + upper +
                '}';
    }
}
