/*
 * Acts as a touch listener for two cases chosen by kind. Kind 0 works with a ListPopup. A press
 * (ACTION_DOWN, 0) inside the showing popup's bounds schedules resizeRunnable after 250 ms, and a
 * release (ACTION_UP, 1) cancels it, so a release within 250 ms keeps it from running. This case
 * always returns false, leaving the event unconsumed. Any other kind forwards the event to a
 * GestureDetector only while the view, which must be Checkable, is checked.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                int action = event.getAction();
                int x2 = (int) event.getX();
                int y2 = (int) event.getY();
                ListPopup listPopup = (ListPopup) target;
                PopupWindow popup;
                if (action == 0 && (popup = listPopup.popup) != null && popup.isShowing() && x2 >= 0 && x2 < listPopup.popup.getWidth() && y2 >= 0 && y2 < listPopup.popup.getHeight()) {
                    listPopup.handler.postDelayed(listPopup.resizeRunnable, 250L);
                } else if (action == 1) {
                    listPopup.handler.removeCallbacks(listPopup.resizeRunnable);
                }
                return false;
            }
            default: {
                return ((Checkable) view).isChecked() ? ((GestureDetector) target).onTouchEvent(event) : false;
            }
        }

    }

    public PopupTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
