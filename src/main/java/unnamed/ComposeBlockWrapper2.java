/*
 * A two-argument callback that renders an insight item through a composer, either as a full row
 * (type 0) or as a compact row (any other type), and passes along the stored `changed` flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposeBlockWrapper2 implements TwoArgSuspendFunction {
    public final int type;
    public final int changed;
    public final InsightItem item;

    public ComposeBlockWrapper2(InsightItem insightItem, int i, int i2) {
        this.type = i2;
        this.item = insightItem;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.type;
        if (i == 0) {
            FreedomScreensKt.insightRow(this.item, composer, this.changed);
            return Unit.INSTANCE;
        }
        FreedomScreensKt.insightRowCompact(this.item, composer, this.changed);
        return Unit.INSTANCE;
    }
}
