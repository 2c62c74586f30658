/*
 * Callback that takes a NavBackStackEntry, sets both flags true and asks the NavControllerImpl to
 * pop that entry from its back stack, passing the stored animated flag and the onDone deque.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.internal.NavControllerImpl;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectionHandler extends Lambda implements Function1 {
    public final BooleanFlag touchedFlag;
    public final BooleanFlag changedFlag;
    public final NavControllerImpl controller;
    public final boolean animated;
    public final ArrayDeque onDone;

    public SelectionHandler(BooleanFlag touchedFlag, BooleanFlag changedFlag, NavControllerImpl controller, boolean animated, ArrayDeque onDone) {
        super(1);
        this.touchedFlag = touchedFlag;
        this.changedFlag = changedFlag;
        this.controller = controller;
        this.animated = animated;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object it) {
        // Any argument that is not a NavBackStackEntry fails with ClassCastException.
        NavBackStackEntry entry = (NavBackStackEntry) it;
        // Both flags are set before the pop call, so they are already true while
        // popEntryFromBackStack runs and stay true even if it throws.
        this.touchedFlag.value = true;
        this.changedFlag.value = true;
        this.controller.popEntryFromBackStack$navigation_runtime_release(entry, this.animated, this.onDone);
        return Unit.INSTANCE;
    }
}
