package unnamed;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * AppCompat's list popup window state (package-private in the library): the popup window, the
 * handler it posts to and the runnable that resizes it, as PopupTouchListener reads them.
 */
public abstract class ListPopup {
    public PopupWindow popup;
    public Handler handler;
    public Runnable resizeRunnable;
}
