package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import java.util.List;

/**
 * Holds every goalRowContent argument except the three it receives when invoked, so it can be
 * passed as a three-argument column content lambda.
 */
public final class ColumnContentLambda3 implements Vf0 {
    public final MissionState density;
    public final UiState fontScale;
    public final Qf0 layoutInfo;
    public final double startWeight;
    public final double endWeight;
    public final DistanceUnit style;
    public final List items;
    public final double spacing;
    public final boolean isExpanded;
    public final Pf0 headerContent;
    public final Pf0 footerContent;

    public ColumnContentLambda3(MissionState density, UiState fontScale, Qf0 layoutInfo, double startWeight,
            double endWeight, DistanceUnit style, List items, double spacing, boolean isExpanded, Pf0 headerContent,
            Pf0 footerContent) {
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

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ColumnScope columnScope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        // The third argument must be a boxed Integer. Any other type throws ClassCastException,
        // and null fails on unboxing.
        int intValue = (Integer) o2;
        return GoalRowViews.goalRowContent(this.density, this.fontScale, this.layoutInfo, this.startWeight, this.endWeight, this.style, this.items, this.spacing, this.isExpanded, this.headerContent, this.footerContent, columnScope, composer, intValue);
    }
}
