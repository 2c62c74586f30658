package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class CancelListener3 implements DialogInterface.OnCancelListener {
    public final DialogFragmentBase dialogFragment;

    public CancelListener3(DialogFragmentBase dialogFragmentBase) {
        this.dialogFragment = dialogFragmentBase;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragmentBase dialogFragmentBase = this.dialogFragment;
        Dialog dialog = dialogFragmentBase.currentDialog;
        if (dialog != null) {
            dialogFragmentBase.onCancel(dialog);
        }
    }
}
