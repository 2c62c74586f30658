/*
 * Captures eleven values at construction and, when Compose calls it with a column scope, a
 * composer and a change mask, forwards all of them unchanged to GoalRowViews.goalRowContent, so
 * each instance always renders the goal row from the same inputs.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ColumnContentLambda3 implements Function3 {
    public final MissionState density;
    public final UiState fontScale;
    public final Function1 layoutInfo;
    public final double startWeight;
    public final double endWeight;
    public final DistanceUnit style;
    public final List items;
    public final double spacing;
    public final boolean isExpanded;
    public final Function0 headerContent;
    public final Function0 footerContent;

    public ColumnContentLambda3(MissionState density, UiState fontScale, Function1 layoutInfo, double startWeight,
            double endWeight, DistanceUnit style, List items, double spacing, boolean isExpanded, Function0 headerContent,
            Function0 footerContent) {
        this.density = density;
        this.fontScale = fontScale;
        this.layoutInfo = layoutInfo;
        this.startWeight = startWeight;
        this.endWeight = endWeight;
        this.style = style;
        this.items = items;
        this.spacing = spacing;
        this.isExpanded = isExpanded;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
    }

    /**
     * The arguments arrive untyped. The first must be a ColumnScope and the second a Composer, or
     * the casts throw ClassCastException, and a null third argument throws NullPointerException
     * when it is unboxed to int. The stored fields go first, in constructor order, followed by the
     * scope, composer and mask.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ColumnScope columnScope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int intValue = (Integer) o2;
        return GoalRowViews.goalRowContent(this.density, this.fontScale, this.layoutInfo, this.startWeight, this.endWeight, this.style, this.items, this.spacing, this.isExpanded, this.headerContent, this.footerContent, columnScope, composer, intValue);
    }
}
