package unnamed;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * androidx.core's WindowInsetsControllerCompat.Impl26 (package-private in the library): on API 26
 * to 29 the status bar is set as SystemBarsController (Impl23) sets it, which is all the
 * EdgeToEdgeStyle copy calls.
 */
public class Api26Controller extends SystemBarsController {
    public Api26Controller(final Window window, final SoftwareKeyboardControllerCompat helper) {
        super(window, helper);
    }
}
