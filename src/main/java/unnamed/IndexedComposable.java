/*
 * Adapts four composable functions to one three-argument function object. Each instance stores a
 * case index, a payload and an int. On invoke it passes these with the caller's layout scope,
 * Composer and int to the chosen composable, and returns that composable's result.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * caseIndex picks one of four composables. Any value other than 0, 1 and 3 runs the last one.
 */
public final class IndexedComposable implements Function3 {
    /**
     * Fixed at construction. The two-argument constructor always sets it to 0.
     */
    public final int caseIndex;
    public final Object payload;
    public final int arg;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is unboxed to an int and goes last to every target. The first two are
        // cast to the scope type and the Composer type that each target expects.
        final int intValue = (int) p3;
        switch (this.caseIndex) {
            case 0:
                return BibleQuizComposables.bibleQuizCardBody((Integer) this.payload, this.arg, (ColumnScope) p1, (Composer) p2, intValue);
            case 1:
                return HomeScreenCards.BibleWalkReadyCardContent(this.arg, (BibleWalkProgress) this.payload, (ColumnScope) p1, (Composer) p2, intValue);
            case 3:
                return ProgramScreensKt.dayStartButtonLabel(this.arg, (AppState) this.payload, (RowScope) p1, (Composer) p2, intValue);
            default:
                return RhythmsScreenKt.screenTimeSection(this.arg, (HomeState) this.payload, (ColumnScope) p1, (Composer) p2, intValue);
        }
    }

    public IndexedComposable(int i, Integer num) {
        this.caseIndex = 0;
        this.payload = num;
        this.arg = i;
    }

    /**
     * The caller must give a payload that matches caseIndex: BibleWalkProgress for 1, AppState for
     * 3, HomeState for anything else. Otherwise invoke fails with a ClassCastException.
     */
    public IndexedComposable(int i, Object obj, int i2) {
        this.caseIndex = i2;
        this.arg = i;
        this.payload = obj;
    }
}
