/*
 * Forwards data-set change notifications to one of two owners, chosen by the kind value given at
 * construction. Kind 0 treats the owner as a SearchCallbackImpl: a change sets its dataValid flag
 * and re-notifies its own observers, and an invalidation clears the flag and notifies
 * invalidation. Any other kind treats the owner as a DialogHolder, which is re-shown on change and
 * dismissed on invalidation.
 */
package unnamed;

import android.database.DataSetObserver;

public final class DataObserver extends DataSetObserver {
    public final int kind;
    public final Object owner;

    public DataObserver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                SearchCallbackImpl searchCallbackImpl = (SearchCallbackImpl) this.owner;
                searchCallbackImpl.dataValid = true;
                searchCallbackImpl.notifyDataSetChanged();
                return;
            default:
                DialogHolder dialogHolder = (DialogHolder) this.owner;
                // show() is called only for a dialog that is already showing, so a data change
                // never opens a hidden dialog.
                if (dialogHolder.dialog.isShowing()) {
                    dialogHolder.show();
                    return;
                }
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        switch (this.kind) {
            case 0:
                SearchCallbackImpl searchCallbackImpl = (SearchCallbackImpl) this.owner;
                searchCallbackImpl.dataValid = false;
                searchCallbackImpl.notifyDataSetInvalidated();
                return;
            default:
                ((DialogHolder) this.owner).dismiss();
                return;
        }
    }
}
