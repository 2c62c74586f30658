package unnamed;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * androidx.core's WindowInsetsControllerCompat.Impl35 (package-private in the library): the served
 * controller that Api30Controller reaches picks its API 35 implementation itself.
 */
public class Api35Controller extends Api30Controller {
    public Api35Controller(final Window window, final SoftwareKeyboardControllerCompat helper) {
        super(window, helper);
    }
}
