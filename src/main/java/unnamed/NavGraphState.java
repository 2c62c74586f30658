/*
 * Mutable holder for navigation options: a route-based and an id-based pop-up target, inclusive
 * and save-state flags, single-top and restore flags, and a DayRecord2 whose three fields start at
 * -1. popUpTo and setPopUpToId each reset the inclusive flag, so it must be set after the target.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NavGraphState {
    public final DayRecord2 animOptions;
    public int popUpToId;

    public NavGraphState() {
        DayRecord2 record2 = new DayRecord2();
        record2.cycleDay = -1;
        record2.mood = -1;
        record2.energy = -1;
        this.animOptions = record2;
        this.popUpToId = -1;
    }


    public boolean restoreState;
    public boolean launchSingleTop;
    public String popUpToRoute;
    public boolean saveState;
    public boolean popUpToInclusive;

    /**
     * Blank routes are rejected. The builder runs after inclusive has been reset, so a builder
     * that sets nothing leaves it false. saveState takes the builder's value.
     */
    public final void popUpTo(String route, Function1 popUpToBuilder) {
        if (StringUtils.isBlank(route)) {
            throw new IllegalArgumentException("Cannot pop up to an empty route".toString());
        }
        this.popUpToRoute = route;
        this.popUpToInclusive = false;
        // Also clears inclusive before the builder runs; the route stays set, since setPopUpToId
        // does not touch it.
        setPopUpToId(-1);
        androidx.navigation.PopUpToBuilder flagHolder = new androidx.navigation.PopUpToBuilder();
        popUpToBuilder.invoke(flagHolder);
        this.popUpToInclusive = flagHolder.getInclusive();
        this.saveState = flagHolder.getSaveState();
    }

    /**
     * Changing the id always drops inclusive, so set inclusive after the id, not before.
     */
    public final void setPopUpToId(int id) {
        this.popUpToId = id;
        this.popUpToInclusive = false;
    }
}
