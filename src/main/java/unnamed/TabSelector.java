/*
 * Each time it is invoked, navigates to the route chosen by the index it was built with, calling
 * the stored navigate function once and returning Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TabSelector implements Function0 {
    public final int index;
    public final Function1 navigate;

    public TabSelector(Function1 function1, int i) {
        this.index = i;
        this.navigate = function1;
    }

    @Override
    public final Object invoke() {
        // Indices 3 and 4 both lead to "walk_live". Any index outside 0 to 4, including a negative
        // one, leads to "trends".
        switch (this.index) {
            case 0:
                this.navigate.invoke("leagues");
                return Unit.INSTANCE;
            case 1:
                this.navigate.invoke("habit_circles");
                return Unit.INSTANCE;
            case 2:
                this.navigate.invoke("challenges");
                return Unit.INSTANCE;
            case 3:
                this.navigate.invoke("walk_live");
                return Unit.INSTANCE;
            case 4:
                this.navigate.invoke("walk_live");
                return Unit.INSTANCE;
            default:
                this.navigate.invoke("trends");
                return Unit.INSTANCE;
        }
    }
}
