/*
 * A one-shot listener: on first attach it unregisters itself and then requests that window insets
 * be applied. Detaching does nothing.
 */
package unnamed;

import android.view.View;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;

public final class WindowAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View rootView) {
        rootView.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(rootView);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
