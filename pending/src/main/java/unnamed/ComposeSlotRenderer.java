/*
 * Maps a fixed slot index to one composable content function and runs it with the scope, composer
 * and change value it is given. One class thus stands in for many distinct three-argument content
 * lambdas, each instance bound to a single slot. Slots 0 to 5 call HealthConnectPagesKt, 6 to 24
 * call BibleReaderLambdas, and 25 calls BibleStudiesSingletons. Slots 26 and above, plus negative
 * values, call ProfileScreensKt.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

/** Dispatches to one of several composable slot lambdas, chosen by index. */
public final class ComposeSlotRenderer implements Function3 {
    /**
     * Set once in the constructor and never changed, so every invoke on an instance runs the same
     * branch.
     */
    public final int index;

    public ComposeSlotRenderer(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (index) {
            case 0: return HealthConnectPagesKt.PrimaryButtonContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 1: return HealthConnectPagesKt.SecondaryButtonContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 2: return HealthConnectPagesKt.ConfirmButtonContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 3: return HealthConnectPagesKt.DismissButtonContent((RowScope) scope, (Composer) composer, (Integer) changed);
            // Slot 4 is the only one that takes a ColumnScope receiver.
            case 4: return HealthConnectPagesKt.PageColumnContent((ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 5: return HealthConnectPagesKt.ActionRowContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 6: return BibleReaderLambdas.RenderTryAgain((RowScope) scope, (Composer) composer, (Integer) changed);
            case 7: return BibleReaderLambdas.RenderCloseSheet((RowScope) scope, (Composer) composer, (Integer) changed);
            case 8: return BibleReaderLambdas.RenderPrevious((RowScope) scope, (Composer) composer, (Integer) changed);
            // Slots 9, 11, 20, 24 and 25 and the default receive a LazyItemScope, so they must be
            // invoked from within lazy list item content.
            case 9: return BibleReaderLambdas.RenderDownloadNotice((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 10: return BibleReaderLambdas.RenderCloseTranslation((RowScope) scope, (Composer) composer, (Integer) changed);
            case 11: return BibleReaderLambdas.RenderTranslationHint((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 12: return BibleReaderLambdas.RenderNext((RowScope) scope, (Composer) composer, (Integer) changed);
            case 13: return BibleReaderLambdas.RenderCloseSearch((RowScope) scope, (Composer) composer, (Integer) changed);
            case 14: return BibleReaderLambdas.RenderResetDefault((RowScope) scope, (Composer) composer, (Integer) changed);
            case 15: return BibleReaderLambdas.RenderFaithPlan((RowScope) scope, (Composer) composer, (Integer) changed);
            case 16: return BibleReaderLambdas.RenderNotNow((RowScope) scope, (Composer) composer, (Integer) changed);
            case 17: return BibleReaderLambdas.RenderDone((RowScope) scope, (Composer) composer, (Integer) changed);
            case 18: return BibleReaderLambdas.RenderCancel((RowScope) scope, (Composer) composer, (Integer) changed);
            case 19: return BibleReaderLambdas.RenderCloseBottom((RowScope) scope, (Composer) composer, (Integer) changed);
            case 20: return BibleReaderLambdas.RenderCrossReferences((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 21: return BibleReaderLambdas.RenderCloseDialog((RowScope) scope, (Composer) composer, (Integer) changed);
            case 22: return BibleReaderLambdas.RenderTryAgainRetry((RowScope) scope, (Composer) composer, (Integer) changed);
            case 23: return BibleReaderLambdas.RenderChapterCommentary((RowScope) scope, (Composer) composer, (Integer) changed);
            case 24: return BibleReaderLambdas.RenderMatthewHenry((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 25: return BibleStudiesSingletons.invokeLambda((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 26: return ProfileScreensKt.StartTodayButton((RowScope) scope, (Composer) composer, (Integer) changed);
            case 27: return ProfileScreensKt.StartWalkButton((RowScope) scope, (Composer) composer, (Integer) changed);
            case 28: return ProfileScreensKt.ReadItLabel((RowScope) scope, (Composer) composer, (Integer) changed);
            // Every index not matched above, including 29 and any negative value, lands here, so
            // an out-of-range index renders BooksHeader instead of failing.
            default: return ProfileScreensKt.BooksHeader((LazyItemScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
