/*
 * Two-argument content block that casts its first argument to a Composer and renders
 * BloodPressureScreenKt.TrendsTab with the captured list, both BpAverage values, the Pair and the
 * flags integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;
import kotlin.Pair;

public final class ListContentLambda implements TwoArgSuspendFunction {
    public final List items;
    public final int flags;
    public final Pair theme;
    public final BpAverage onItemLongClick;
    public final BpAverage onItemClick;
    public final int kind;

    /**
     * Argument order differs from field order: itemSpec goes to onItemClick, itemSpec2 to
     * onItemLongClick, pair2 to theme, i to flags and i2 to kind.
     */
    public ListContentLambda(List list, BpAverage itemSpec, BpAverage itemSpec2, Pair pair2, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.onItemClick = itemSpec;
        this.onItemLongClick = itemSpec2;
        this.theme = pair2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = this.items;
        int num = this.flags;
        Pair info = this.theme;
        // Both branches make the same TrendsTab call, so kind does not change what this method
        // renders.
        switch (this.kind) {
            case 0:
                // The second argument is only unboxed and then discarded; a value that is not an
                // Integer still throws ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                BpAverage onClick = this.onItemClick;
                BpAverage onLongClick = this.onItemLongClick;
                BloodPressureScreenKt.TrendsTab(list, onClick, onLongClick, info, composer, num);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BpAverage onItemClick = this.onItemClick;
                BpAverage onItemLongClick = this.onItemLongClick;
                BloodPressureScreenKt.TrendsTab(list, onItemClick, onItemLongClick, info, composer2, num);
                return Unit.INSTANCE;
        }
    }
}
