// For the bundled copy of WindowInsetsCompat: the served WindowInsetsCompat.Impl is package-private.
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;

/**
 * Base behaviour for insets that hold nothing. Subclasses override the getters and consume methods
 * for the insets they keep.
 */
public class InsetsImpl {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat();

    public final WindowInsetsCompat host;

    public InsetsImpl(WindowInsetsCompat host) {
        this.host = host;
    }

    public boolean isConsumed() {
        // The base never reports consumed.
        return false;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        // With nothing to consume, both consume methods hand back the host unchanged.
        return host;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return host;
    }

    public Insets getSystemWindowInsets() {
        // Insets.NONE is zero on all four sides.
        return Insets.NONE;
    }

    public Insets getStableInsets() {
        return Insets.NONE;
    }

    public Insets getSystemGestureInsets() {
        // The gesture, mandatory-gesture and tappable getters all fall back to
        // getSystemWindowInsets, so a subclass that overrides only that method changes all three.
        return getSystemWindowInsets();
    }

    public Insets getMandatorySystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public Insets getTappableElementInsets() {
        return getSystemWindowInsets();
    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Whatever the amounts, the result is the shared CONSUMED instance.
        return CONSUMED;
    }

    /**
     * The three setters do nothing here; only subclasses that keep that state store it.
     */
    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
    }

    public void setRootView(View rootView) {
    }

    public void setStableInsets(Insets stableInsets) {
    }
}
