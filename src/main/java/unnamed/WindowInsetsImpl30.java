/*
 * Insets implementation that reads system gesture, mandatory system gesture and tappable element
 * insets from the platform WindowInsets and caches each as an androidx Insets on first request.
 * Each getter converts once and then returns the cached value. inset builds a new compat object
 * from a shrunken platform copy, passing no view.
 */
package unnamed;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;

public class WindowInsetsImpl30 extends Api28Impl {

    /**
     * null means not yet read; the first getter call fills it and later calls reuse it.
     */
    public Insets systemGestureInsets = null;
    public Insets mandatorySystemGestureInsets = null;
    public Insets tappableElementInsets = null;

    public WindowInsetsImpl30(WindowInsetsCompat insets,
            WindowInsets webWindowInsets) {
        super(insets, webWindowInsets);
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        // Platform WindowInsets objects are immutable, so a value cached once stays correct for
        // this instance.
        if (mandatorySystemGestureInsets == null) {
            mandatorySystemGestureInsets =
                    Insets.toCompatInsets(
                            windowInsets.getMandatorySystemGestureInsets());
        }
        return mandatorySystemGestureInsets;
    }
    @Override
    public Insets getSystemGestureInsets() {
        if (systemGestureInsets == null) {
            systemGestureInsets = Insets.toCompatInsets(windowInsets.getSystemGestureInsets());
        }
        return systemGestureInsets;
    }
    @Override
    public Insets getTappableElementInsets() {
        if (tappableElementInsets == null) {
            tappableElementInsets = Insets.toCompatInsets(windowInsets.getTappableElementInsets());
        }
        return tappableElementInsets;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // windowInsets.inset returns a new WindowInsets, so this instance and its cached values
        // stay as they are.
        return WindowInsetsCompat.toWindowInsetsCompat(null, windowInsets.inset(left, top, right, bottom));
    }

    @Override
    public void setStableInsets(Insets insets) {
    }
}
