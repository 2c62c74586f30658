package unnamed;

import android.view.WindowInsets;

/**
 * Wraps platform WindowInsets and keeps the stable insets after the first read.
 */
public class StableInsetsWindowInsets extends RootInsetsImpl {
    public mp0 cachedStableInsets;

    public StableInsetsWindowInsets(xJ1 windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.cachedStableInsets = null;
    }

    // Stable insets are read once from the platform insets and then cached.
    @Override
    public final mp0 i() {
        if (this.cachedStableInsets == null) {
            this.cachedStableInsets = mp0.b(this.c.getStableInsetLeft(), this.c.getStableInsetTop(), this.c.getStableInsetRight(), this.c.getStableInsetBottom());
        }
        return this.cachedStableInsets;
    }

    @Override
    public boolean n() {
        return this.c.isConsumed();
    }

    @Override
    public xJ1 b() {
        // The platform call returns new insets, so this object and its cache stay unchanged.
        return xJ1.d(null, this.c.consumeStableInsets());
    }

    @Override
    public xJ1 c() {
        return xJ1.d(null, this.c.consumeSystemWindowInsets());
    }

    @Override
    public void s(mp0 insets) {
        // A value set here is returned by i() instead of the platform values. Setting null makes
        // the next call read the platform values again.
        this.cachedStableInsets = insets;
    }
}
