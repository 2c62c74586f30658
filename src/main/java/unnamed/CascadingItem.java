package unnamed;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * One level of a CascadingPanel (AppCompat's package-private cascading menu info): the popup
 * window that shows it.
 */
public final class CascadingItem {
    public MenuPopupWindow popup;
}
