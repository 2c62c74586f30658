package unnamed;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;

/**
 * Wraps platform WindowInsets and keeps the stable insets after the first read.
 */
public class StableInsetsWindowInsets extends RootInsetsImpl {
    public Insets cachedStableInsets;

    public StableInsetsWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.cachedStableInsets = null;
    }

    // Stable insets are read once from the platform insets and then cached.
    @Override
    public final Insets getStableInsets() {
        if (this.cachedStableInsets == null) {
            this.cachedStableInsets = Insets.of(this.windowInsets.getStableInsetLeft(), this.windowInsets.getStableInsetTop(), this.windowInsets.getStableInsetRight(), this.windowInsets.getStableInsetBottom());
        }
        return this.cachedStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.windowInsets.isConsumed();
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        // The platform call returns new insets, so this object and its cache stay unchanged.
        return WindowInsetsCompat.toWindowInsetsCompat(null, this.windowInsets.consumeStableInsets());
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(null, this.windowInsets.consumeSystemWindowInsets());
    }

    @Override
    public void setStableInsets(Insets insets) {
        // A value set here is returned by getStableInsets() instead of the platform values. Setting null makes
        // the next call read the platform values again.
        this.cachedStableInsets = insets;
    }
}
