// For the bundled copy of WindowInsetsCompat: the served WindowInsetsCompat.Impl20 is package-private.
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * Wraps a platform WindowInsets as an InsetsImpl for its WindowInsetsCompat host and reads the
 * system window insets from it.
 */
public class RootInsetsImpl extends InsetsImpl {
    public final WindowInsets windowInsets;
    public Insets systemWindowInsets;
    public WindowInsetsCompat rootWindowInsets;

    public RootInsetsImpl(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host);
        this.windowInsets = windowInsets;
    }

    @Override
    public final Insets getSystemWindowInsets() {
        // The Insets are built on the first call and cached; later calls return that same object
        // without reading windowInsets again.
        if (systemWindowInsets == null) {
            systemWindowInsets = Insets.of(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                    windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        }
        return systemWindowInsets;
    }

    /**
     * The root insets are only stored; nothing in this class reads them.
     */
    @Override
    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
        this.rootWindowInsets = rootWindowInsets;
    }
}
