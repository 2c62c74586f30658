/*
 * Lets fragment code look up views that may live either in a normal fragment view or in a
 * DialogFragment's dialog. Each query asks finder first and falls back to the fragment's dialog
 * only when finder reports no view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.DialogFragmentState;
import androidx.fragment.app.FragmentContainer;

public final class DialogViewSource extends FragmentContainer {
    public final DialogFragment fragment;
    public final FragmentViewAccess finder;

    public DialogViewSource(DialogFragment fragment, FragmentViewAccess finder) {
        super();
        this.fragment = fragment;
        this.finder = finder;
    }

    @Override
    public final boolean onHasView() {
        boolean isReady;

        if (this.finder.onHasView()) {
            isReady = true;
        } else {
            isReady = DialogFragmentState.isDialogCreated(this.fragment);
        }
        return isReady;
    }

    /**
     * Returns null when finder has no view and the fragment has no dialog. Otherwise it returns
     * the lookup result, which is also null when no view has that id.
     */
    @Override
    public final View onFindViewById(int viewId) {
        View view;
        FragmentViewAccess finder = this.finder;

        if (finder.onHasView()) {
            view = finder.onFindViewById(viewId);
        } else {
            Dialog dialog = this.fragment.getDialog();

            if (dialog != null) {
                view = dialog.findViewById(viewId);
            } else {
                view = null;
            }
        }
        return view;
    }
}
