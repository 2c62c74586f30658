/*
 * Bundles the values one reading card needs into a single Compose slot lambda that takes three
 * arguments, so one class serves two call sites. The classId field picks the target. Both branches
 * cast the scope, the composer and the changed-flags argument. Each then forwards them, with the
 * captured progress, distance unit, view model and action callback, to a BibleWalkScreenKt
 * composable.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.alvalio.app.data.AppViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda implements Function3 {
    /**
     * A value of 0 routes to readingCardContent inside a column scope; any other value routes to
     * readingCard inside a lazy list item scope.
     */
    public final int classId;
    public final AppViewModel viewModel;
    public final BibleWalkProgress progress;
    public final Function1 onAction;
    public final DistanceUnit distanceUnit;

    public ComposeSlotLambda(BibleWalkProgress bibleWalkProgress, DistanceUnit distanceUnit, AppViewModel appViewModel, Function1 function1, int i) {
        this.classId = i;
        this.progress = bibleWalkProgress;
        this.distanceUnit = distanceUnit;
        this.viewModel = appViewModel;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return BibleWalkScreenKt.readingCardContent(this.progress, this.distanceUnit, this.viewModel, this.onAction, columnScope, composer, changed);
            default:
                LazyItemScope item = (LazyItemScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                return BibleWalkScreenKt.readingCard(this.progress, this.distanceUnit, this.viewModel, this.onAction, item, composer2, changed2);
        }
    }
}
