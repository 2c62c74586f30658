/*
 * Casts the presenter to the type that kind selects on every callback, so the kind given to the
 * constructor must match the presenter's real class. Both branches act only while the popup is
 * showing and not modal. The anchor check uses View.isShown, which is false when the view or any
 * of its ancestors is not visible.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;

// On each layout pass, shows the popup again while its anchor view is visible and
// dismisses it otherwise. `kind` 0 serves a CascadingPanel, any other value an ActionPopup.
public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final PopupMenuPresenter presenter;

    public PopupLayoutListener(PopupMenuPresenter popupMenuPresenter, int i) {
        this.kind = i;
        this.presenter = popupMenuPresenter;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                CascadingPanel cascadingPanel = (CascadingPanel) this.presenter;
                // An empty item list or a modal first popup leaves everything untouched; only the
                // first item's popup is checked for modality.
                if (cascadingPanel.isShowing() && cascadingPanel.menuItems.size() > 0 && !((CascadingItem) cascadingPanel.menuItems.get(0)).popup.isModal()) {
                    View anchorView = cascadingPanel.anchorView;
                    if (anchorView != null && anchorView.isShown()) {
                        // Shows every item's popup again, not just the first, so the whole cascade
                        // follows the anchor.
                        for (CascadingItem item : (ArrayList<CascadingItem>) cascadingPanel.menuItems) {
                            item.popup.show();
                        }
                    } else {
                        // A null or hidden anchor dismisses the whole panel.
                        cascadingPanel.dismiss();
                    }
                }
                break;
            default:
                ActionPopup actionPopup = (ActionPopup) this.presenter;
                if (actionPopup.isShowing()) {
                    ListPopupWindow listPopup2 = actionPopup.listPopup;
                    // Here the single list popup's own modality decides; there are no per-item
                    // checks.
                    if (!listPopup2.isModal()) {
                        View view2 = actionPopup.anchorView;
                        if (view2 != null && view2.isShown()) {
                            listPopup2.show();
                        } else {
                            actionPopup.dismiss();
                        }
                    }
                }
                break;
        }
    }
}
