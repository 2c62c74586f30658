package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragmentBase owner;

    public DismissListener(final DialogFragmentBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            this.owner.onDismiss(dialog);
        }
    }
}
