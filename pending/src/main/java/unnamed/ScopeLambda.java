/*
 * Wraps three composable helpers behind one three-argument function whose kind value, fixed at
 * construction, chooses the helper. Both captured flags are passed on unchanged and in the same
 * order, followed by the scope, composer and int that invoke receives.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class ScopeLambda implements Function3 {
    public final int kind;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ScopeLambda(int i, boolean z, boolean z2) {
        this.kind = i;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // kind 0 calls PrayerWalkRowAction with a RowScope, kind 1 calls PrayerWalkColumnItem with
        // a ColumnScope, and any other value calls SleepScreenKt.libraryAccessNote with a
        // LazyItemScope; a scope of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return SignatureScreensKt.PrayerWalkRowAction(this.firstFlag, this.secondFlag, rowScope, composer, intValue);
            case 1:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return SignatureScreensKt.PrayerWalkColumnItem(this.firstFlag, this.secondFlag, columnScope, composer2, intValue2);
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return SleepScreenKt.libraryAccessNote(this.firstFlag, this.secondFlag, lazyItemScope, composer3, intValue3);
        }
    }
}
