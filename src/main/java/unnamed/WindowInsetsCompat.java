/*
 * Wraps platform WindowInsets in an implementation chosen by SDK level, so callers read insets
 * through the single impl field whatever the API version. The constructor picks the
 * implementation. toWindowInsetsCompat also copies the root insets and root view when the view is
 * attached. Equality and hashing delegate to impl.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.lang.reflect.Field;
import java.util.Objects;

public final class WindowInsetsCompat {

    public static WindowInsetsCompat CONSUMED;

    static {
        // The shared CONSUMED instance comes from Api30Impl on API 30 and above, and from
        // InsetsImpl below that.
        if (Build.VERSION.SDK_INT >= 30) {
            CONSUMED = Api30Impl.CONSUMED;
        } else {
            CONSUMED = InsetsImpl.CONSUMED;
        }
    }

    public final InsetsImpl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        // Checks run from the highest SDK down, so each device gets the newest implementation its
        // level allows.
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new Api30Impl(this, insets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            impl = new WindowInsetsImpl30(this, insets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new Api28Impl(this, insets);
        } else {
            impl = new StableInsetsWindowInsets(this, insets);
        }
    }

    /**
     * Uses the base InsetsImpl with no platform insets behind it.
     */
    public WindowInsetsCompat() {
        impl = new InsetsImpl(this);
    }

    public static Insets subtractInsets(Insets insets, int left, int top, int right, int bottom) {
        // Each side shrinks by the given amount but never goes below 0: a left of 10 minus 15
        // gives 0.
        int maxLeft = Math.max(0, insets.left - left);
        int maxTop = Math.max(0, insets.top - top);
        int maxRight = Math.max(0, insets.right - right);
        int maxBottom = Math.max(0, insets.bottom - bottom);
        return ((maxLeft == left) && (maxTop == top) && (maxRight == right) && (maxBottom == bottom))
                ? insets
                : Insets.of(maxLeft, maxTop, maxRight, maxBottom);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets insets) {
        // A null insets argument throws NullPointerException before anything is wrapped.
        WindowInsetsCompat compat = new WindowInsetsCompat(Objects.requireNonNull(insets));
        // Root insets and root view are set only for a non-null view attached to a window;
        // otherwise they stay unset.
        if (view != null && view.isAttachedToWindow()) {
            // Reading the field makes sure its holder class is initialized.
            Field field = ViewReflection.cachedField;
            compat.impl.setRootWindowInsets(ViewCompat.getRootWindowInsets(view));
            compat.impl.setRootView(view.getRootView());
        }
        return compat;
    }

    public int getSystemWindowInsetTop() {
        return impl.getSystemWindowInsets().top;
    }

    public WindowInsets toWindowInsets() {
        // Only RootInsetsImpl keeps the platform insets; any other implementation yields null.
        if (impl instanceof RootInsetsImpl) {
            return ((RootInsetsImpl) impl).windowInsets;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WindowInsetsCompat)) return false;
        WindowInsetsCompat other = (WindowInsetsCompat) o;
        // Two wrappers are equal when their implementations are equal, whatever their identities.
        return Objects.equals(impl, other.impl);
    }

    @Override
    public int hashCode() {
        return impl == null ? 0 : impl.hashCode();
    }
}
