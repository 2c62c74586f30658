package unnamed;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectionHandler extends Lambda implements Function1 {
    public final BooleanFlag touchedFlag;
    public final BooleanFlag changedFlag;
    public final SelectionController controller;
    public final boolean animated;
    public final ActionCallback2 onDone;

    public SelectionHandler(BooleanFlag touchedFlag, BooleanFlag changedFlag, SelectionController controller, boolean animated, ActionCallback2 onDone) {
        super(1);
        this.touchedFlag = touchedFlag;
        this.changedFlag = changedFlag;
        this.controller = controller;
        this.animated = animated;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object it) {
        // Any argument that is not a BackStackEntry fails with ClassCastException.
        NavBackStackEntry entry = (NavBackStackEntry) it;
        // Both flags are set before select is called, so they are already true even if select
        // throws.
        this.touchedFlag.value = true;
        this.changedFlag.value = true;
        this.controller.select(entry, this.animated, this.onDone);
        return Unit.INSTANCE;
    }
}
