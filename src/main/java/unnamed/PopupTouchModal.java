/*
 * Static helper that forwards the touch-modal flag to PopupWindow.setTouchModal.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupTouchModal {
    public static void setTouchModal(PopupWindow popupWindow, boolean value) {
        popupWindow.setTouchModal(value);
    }
}
