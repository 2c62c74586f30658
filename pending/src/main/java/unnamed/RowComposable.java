/*
 * Adapts a Row-scope content lambda by forwarding its stored weight and index, together with the
 * scope, composer and changed flags, to FaithScreenKt.fastingCardRow.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class RowComposable implements Function3 {
    public final int index;
    public final double weight;

    public RowComposable(int index, double weight) {
        this.weight = weight;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return FaithScreenKt.fastingCardRow(this.weight, this.index, (RowScope) scope, (Composer) composer, (Integer) changed);
    }
}
