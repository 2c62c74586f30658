/*
 * A pop callback that hands the records, the pop flags, the stored popId and 1 to the manager's H.
 * It returns false instead, without calling H, when the manager's s is non-null, popId is negative
 * and s.g().G() holds.
 */
package unnamed;

import java.util.ArrayList;

public final class BackStackPopCallback implements BackStackOps {
    public final androidx.fragment.app.c fragmentManager;
    public final int popId;

    public BackStackPopCallback(androidx.fragment.app.c fragmentManager, int popId) {
        this.fragmentManager = fragmentManager;
        this.popId = popId;
    }

    @Override
    public final boolean onPop(ArrayList records, ArrayList popFlags) {
        androidx.fragment.app.a primaryNavigationFragment = this.fragmentManager.s;
        return (primaryNavigationFragment != null && this.popId < 0 && primaryNavigationFragment.g().G()) ? false : this.fragmentManager.H(records, popFlags, this.popId, 1);
    }
}
