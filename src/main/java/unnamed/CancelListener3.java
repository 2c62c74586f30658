/*
 * Forwards a dialog cancel event to the owning DialogFragment's onCancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class CancelListener3 implements DialogInterface.OnCancelListener {
    public final DialogFragment dialogFragment;

    public CancelListener3(DialogFragment dialogFragmentBase) {
        this.dialogFragment = dialogFragmentBase;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment dialogFragmentBase = this.dialogFragment;
        Dialog dialog = dialogFragmentBase.getDialog();
        // The fragment's own dialog is passed on, not the interface given to this callback. If the
        // fragment has no dialog, the cancel is dropped.
        if (dialog != null) {
            dialogFragmentBase.onCancel(dialog);
        }
    }
}
