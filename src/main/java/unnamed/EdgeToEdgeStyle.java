/*
 * Applies an edge-to-edge window style: content drawn behind the system bars, bar colors picked
 * from the given styles, and an SDK-specific controller toggled by the status bar flag.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowCompat;

public final class EdgeToEdgeStyle extends EdgeToEdgeHandler {
    @Override
    public void apply(SystemBarColors statusStyle, SystemBarColors navigationStyle,
            Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // The status bar takes darkColor only when statusBarDark; the navigation bar always gets
        // navigationStyle's darkColor.
        window.setStatusBarColor(statusBarDark ? statusStyle.darkColor : statusStyle.lightColor);
        window.setNavigationBarColor(navigationStyle.darkColor);

        SoftwareKeyboardControllerCompat insetsController = new SoftwareKeyboardControllerCompat(view);
        FlagListener windowInsetsController;
        int sdkInt = Build.VERSION.SDK_INT;
        // Controller chosen by SDK level: 35 and up, 30 to 34, 26 to 29, otherwise the base
        // SystemBarsController.
        if (sdkInt >= 35) {
            windowInsetsController = new Api35Controller(window, insetsController);
        } else if (sdkInt >= 30) {
            windowInsetsController = new Api30Controller(window, insetsController);
        } else if (sdkInt >= 26) {
            windowInsetsController = new Api26Controller(window, insetsController);
        } else {
            windowInsetsController = new SystemBarsController(window, insetsController);
        }
        // Receives the inverse of statusBarDark, so a dark status bar disables it.
        windowInsetsController.setEnabled(!statusBarDark);
    }
}
