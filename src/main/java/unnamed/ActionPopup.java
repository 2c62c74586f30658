package unnamed;

import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * AppCompat's standard (single-level) menu popup (package-private in the library): its list popup
 * and the anchor it was shown from, as PopupLayoutListener reads them.
 */
public abstract class ActionPopup extends PopupMenuPresenter {
    public MenuPopupWindow listPopup;
    public View anchorView;
}
