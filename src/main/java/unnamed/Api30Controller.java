package unnamed;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * androidx.core's WindowInsetsControllerCompat.Impl30 (package-private in the library), as the
 * EdgeToEdgeStyle copy calls it: the light status bar setting goes to the served controller of the
 * window, which picks its own implementation for the API level.
 */
public class Api30Controller extends FlagListener {
    public final WindowInsetsControllerCompat controller;

    public Api30Controller(final Window window, final SoftwareKeyboardControllerCompat helper) {
        this.controller = WindowCompat.getInsetsController(window, window.getDecorView());
    }

    @Override
    public void setEnabled(final boolean isLight) {
        controller.setAppearanceLightStatusBars(isLight);
    }
}
