/*
 * Adapts a LifeInsightReport into a Compose column-content lambda that takes three arguments: a
 * column scope, a composer and an int. The variant fixed at construction picks which screen
 * content is drawn.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

public final class ColumnContentAdapter implements Function3 {
    public final int variant;
    public final LifeInsightReport $entitlement;

    public ColumnContentAdapter(LifeInsightReport lifeInsightReport, int i) {
        this.variant = i;
        this.$entitlement = lifeInsightReport;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // Variant 0 draws the home card content. Every other value, including unexpected ones,
        // draws the insights content.
        switch (i) {
            case 0:
                return FreedomScreensKt.homeCardContent(this.$entitlement, columnScope, composer, iIntValue);
            default:
                return FreedomScreensKt.freedomInsightsContent(this.$entitlement, columnScope, composer, iIntValue);
        }
    }
}
