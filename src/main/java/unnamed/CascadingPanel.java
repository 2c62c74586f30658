package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * AppCompat's cascading menu popup (package-private in the library): the popups it shows, one per
 * open submenu level, and the anchor they were shown from, as PopupLayoutListener reads them.
 */
public abstract class CascadingPanel extends PopupMenuPresenter {
    public final ArrayList<CascadingItem> menuItems = new ArrayList<>();
    public View anchorView;
}
