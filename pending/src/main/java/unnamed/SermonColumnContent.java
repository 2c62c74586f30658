/*
 * Holds column layout settings until Compose runs the content lambda. invoke casts its three
 * arguments to the column scope, the composer and the changed-flags integer, then passes them with
 * the captured values to walkGoalContent and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

public final class SermonColumnContent implements Function3 {
    public final boolean showHeader;
    public final int rowCount;
    public final AppState settings;
    public final int columnCount;
    public final boolean showFooter;
    public final float spacing;

    /**
     * Parameter order differs from field order: settings and spacing come first, then the header
     * and footer flags, then the column count and the row count.
     */
    public SermonColumnContent(AppState settings, float spacing, boolean showHeader, boolean showFooter, int columnCount, int rowCount) {
        this.settings = settings;
        this.spacing = spacing;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ColumnScope columnScope = (ColumnScope)object;
        Composer composer = (Composer)object2;
        // The third argument must be a boxed Integer; a null value throws while unboxing.
        int n2 = (Integer)object3;
        int columnCount = this.columnCount;
        int rowCount = this.rowCount;
        return WalkScreenKt.walkGoalContent(this.settings, this.spacing, this.showHeader, this.showFooter, columnCount, rowCount, columnScope, composer, n2);
    }
}
