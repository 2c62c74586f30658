/*
 * Dismiss callback for an auto-complete dropdown. It marks the shared controller as dismissed,
 * stores the current wall-clock time in it and then unchecks the controller's icon, in that order.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

/** Records when the dropdown was dismissed and unchecks its icon. */
public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownIconController controller;

    public DropdownDismissListener(DropdownIconController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss() {
        DropdownIconController controller = this.controller;
        controller.dismissed = true;
        controller.dismissedAtMillis = System.currentTimeMillis();
        controller.setIconChecked(false);
    }
}
