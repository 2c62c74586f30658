/*
 * Thin wrappers around the platform's window insets animation API.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

public abstract class InsetsAnimationHelper {
    public static void controlInsets(WindowInsetsController windowInsetsController, int i, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // i selects the inset types; the duration is fixed at -1 and no interpolator is passed.
        windowInsetsController.controlWindowInsetsAnimation(i, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }

    public static WindowInsetsAnimationControlListener asInsetsAnimationListener(Object obj) {
        // Unchecked cast: an object that is not a WindowInsetsAnimationControlListener throws
        // ClassCastException.
        return (WindowInsetsAnimationControlListener) obj;
    }
}
