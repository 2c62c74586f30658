/*
 * Static wrappers around two platform calls on a scroll view and on editor input settings.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class InputCompat {
    public static void setScrollFrameVelocity(NestedScrollView nestedScrollView, float f) {
        try {
            // A LinkageError, such as NoSuchMethodError when the method is absent at runtime, is
            // swallowed, so the call becomes a no-op.
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }

    public static void setStylusHandwriting(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
