/*
 * A Compose content lambda for a column scope that renders content for a captured day. Variant 0
 * calls planItemContent and every other variant calls planDetailContent. The scope, the Composer
 * and the third argument, unboxed from Integer, are passed through unchanged, and the callee's
 * return value is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

public final class ScopedContentLambda implements Function3 {

    public final int variant;
    public final DevotionalDay day;

    public ScopedContentLambda(DevotionalDay arg1, int arg2) {
        this.variant = arg2;
        this.day = arg1;
    }

    @Override
    public final Object invoke(Object columnScope, Object scope, Object absentReason) {
        Object columnScope2 = (ColumnScope)columnScope;
        Object value = (Composer)scope;
        int update = (Integer)absentReason;
        switch(this.variant) {
            default: {
                return FreedomScreensKt.planDetailContent(this.day, ((ColumnScope)columnScope2), ((Composer)value), update);
            }
            case 0: {
                return FreedomScreensKt.planItemContent(this.day, ((ColumnScope)columnScope2), ((Composer)value), update);
            }
        }
    }
}
