/*
 * Implements a two-argument invoke that re-runs one of two composables with the arguments captured
 * at construction. content and callback are untyped, so what was stored must match the variant.
 * Variant 0 expects a WalkRecord and a DistanceUnit, and any other variant expects a ShareContent
 * and a Function0; otherwise the casts fail.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Recomposition callback for WalkCheckCard (variant 0) or VerseImageDialog (any other variant)
public final class ScreenContentLambda4 implements TwoArgSuspendFunction {
    public final int variant;
    public final Object content, callback;
    public final int changedFlags;

    public ScreenContentLambda4(Object content, Object callback, int changedFlags, int arg) {
        this.variant = arg;
        this.content = content;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                // Sets the low changed bit so the runtime treats this restarted call as forced,
                // then passes the adjusted flags on.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                WalkSummaryScreensKt.WalkCheckCard((WalkRecord)content, (DistanceUnit)callback, (Composer)composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                VerseImageDialogsKt.VerseImageDialog((ShareContent)content, (Function0)callback, (Composer)composer, updateChangedFlags2);
                break;
        }
        // The result is always Unit, since the composables draw UI rather than return values.
        return Unit.INSTANCE;
    }
}
