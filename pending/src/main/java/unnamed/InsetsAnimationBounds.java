package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationBounds {

    public final CompatInsets lower;
    public final CompatInsets upper;

    public InsetsAnimationBounds(CompatInsets lower, CompatInsets upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public InsetsAnimationBounds(WindowInsetsAnimation.Bounds bounds) {
        this.lower = CompatInsets.fromPlatform(bounds.getLowerBound());
        this.upper = CompatInsets.fromPlatform(bounds.getUpperBound());
    }

    @Override
    public final String toString() {
        return "Bounds{" +
                "lower=" + lower +
                " upper=" + upper +
                '}';
    }
}
