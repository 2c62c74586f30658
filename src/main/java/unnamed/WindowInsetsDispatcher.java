/*
 * Window-insets listener that converts the platform insets, passes them to listener, and returns
 * the converted result. Below API 30 it first records the raw insets through InsetsTracker. If
 * they equal the last seen value, it dispatches them without storing them or requesting another
 * pass. Otherwise it stores the new insets and dispatches them, and below API 30 it then asks the
 * view for a fresh insets pass.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;

public final class WindowInsetsDispatcher implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final CancelListener listener;
    public WindowInsetsCompat lastInsets;

    public WindowInsetsDispatcher(View view, CancelListener listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(v, insets);
        // Both the record step and the duplicate check run only below API 30.
        if (Build.VERSION.SDK_INT < 30) {
            InsetsTracker.store(insets, this.view);
            // The equality check is made on the converted insets against the value stored on the
            // previous call, and lastInsets is null on the first call.
            if (compat.equals(this.lastInsets)) {
                // A repeat delivery of equal insets returns here without a new request. The
                // re-apply at the end therefore triggers one more pass, not an endless loop.
                return this.listener.onApplyWindowInsets(v, compat)
                        .toWindowInsets();
            }
        }
        this.lastInsets = compat;
        WindowInsetsCompat applied = this.listener.onApplyWindowInsets(v, compat);
        // On API 30 and above, the result is returned without requesting another pass.
        if (Build.VERSION.SDK_INT >= 30) {
            return applied.toWindowInsets();
        }
        // Reading the static field makes sure its holder class is initialised.
        Field field = ViewReflection.cachedField;
        // This asks the view hierarchy to dispatch insets again after the new value has been
        // stored.
        ViewCompat.requestApplyInsets(v);
        return applied.toWindowInsets();
    }
}
