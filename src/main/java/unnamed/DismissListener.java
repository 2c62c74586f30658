/*
 * Dismiss listener that forwards a dismissal to the owning DialogFragment's onDismiss. It passes
 * the fragment's current dialog, not the interface it received.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment owner;

    public DismissListener(final DialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final Dialog dialog = this.owner.getDialog();
        // Does nothing once the fragment no longer has a dialog.
        if (dialog != null) {
            this.owner.onDismiss(dialog);
        }
    }
}
