package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;

public final class WindowInsetsDispatcher implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final CancelListener listener;
    public InsetsWrapper lastInsets;

    public WindowInsetsDispatcher(View view, CancelListener listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsWrapper compat = InsetsWrapper.fromPlatform(v, insets);
        if (Build.VERSION.SDK_INT < 30) {
            InsetsTracker.store(insets, this.view);
            if (compat.equals(this.lastInsets)) {
                return this.listener.onApplyWindowInsets(v, compat)
                        .toPlatform();
            }
        }
        this.lastInsets = compat;
        InsetsWrapper applied = this.listener.onApplyWindowInsets(v, compat);
        if (Build.VERSION.SDK_INT >= 30) {
            return applied.toPlatform();
        }
        // Reading the static field makes sure its holder class is initialised.
        Field field = ViewReflection.field;
        ViewCompat.requestApplyInsets(v);
        return applied.toPlatform();
    }
}
