/*
 * Static pass-throughs that hand a PopupWindow's epicenter bounds and its clipped-to-screen flag
 * unchanged to the platform setters.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static final void setEpicenterBounds(final PopupWindow popupWindow, final Rect rect) {
        popupWindow.setEpicenterBounds(rect);
    }
    
    public static final void setClippedToScreen(final PopupWindow popupWindow, final boolean clippedToScreen) {
        popupWindow.setIsClippedToScreen(clippedToScreen);
    }
}
/* end of file */
