/*
 * Switches the status bar between light and dark icon styles on a Window, using window flags and
 * the decor view's system UI visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public class SystemBarsController extends FlagListener {
    public final Window window;

    public SystemBarsController(final Window window, final SoftwareKeyboardControllerCompat helper) {
        this.window = window;
    }

    @Override
    public final void setEnabled(final boolean isLight) {
        // Light mode clears translucent status and asks the window to draw bar backgrounds, which
        // the light-status flag needs before it has any visible effect.
        if (isLight) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            final View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Switching back only clears the light-status bit; the window flags set for light mode
            // stay in place.
            clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public final void clearSystemUiFlags(final int flags) {
        final View decor = window.getDecorView();
        // Only the given bits are cleared and every other visibility bit is kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & (~flags));
    }
}
