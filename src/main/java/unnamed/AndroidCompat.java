/*
 * Static one-call wrappers around Android platform package, text layout, accessibility, input and
 * back-navigation APIs.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;

public abstract class AndroidCompat {

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        // Flags asking for the package's requested permissions to be included in its info.
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic dir) {
        // Uses fallback line spacing and passes no metrics object to reuse; the platform returns
        // null when the text cannot be laid out as a single boring line.
        return BoringLayout.isBoring(text, paint, dir, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment align,
            float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallback,
            TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The constructor takes useFallback last, after ellipsizedWidth, unlike this method's
        // parameter order.
        return new BoringLayout(text, paint, width, align, spacingMult, spacingAdd, metrics, includePad, ellipsize,
                ellipsizedWidth, useFallback);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object cb) {
        // Unchecked cast: an object that does not implement the listener interface throws
        // ClassCastException.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) cb;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object cb) {
        // Same cast pattern as asAccessibilityListener, here for back-invoked callbacks.
        return (OnBackInvokedCallback) cb;
    }
}
