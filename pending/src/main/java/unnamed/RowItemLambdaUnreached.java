// RowItemLambda's variants 0-4, 9-28 and its default: no caller constructs them (BodyEnergyComposables builds 5 to 8 only) and their lines name classes no file declares (ActivityScreensKt, HistoryScreensKt) and members that ProfileScreensKt, ScreenContentLambda5, ChallengesScreenLambdas and MissionViews do not offer as called, so they can't compile.
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

/**
 * Routes one three-argument composable call to a static content function chosen by the variant
 * field. Each case casts the first argument to the scope type that function takes, passes the
 * Composer and the unboxed int through unchanged, and returns that function's result. Nothing is
 * stored or computed between the caller and the target, so the variant alone decides where the
 * call lands.
 */
final class RowItemLambdaUnreached {
    /**
     * obj must be the scope the chosen case casts to, obj2 a Composer and obj3 a boxed Integer. A
     * mismatch in any of them throws ClassCastException rather than being skipped.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing runs before the switch, so a null third argument throws NullPointerException
        // for every variant. The same int then reaches whichever target is chosen.
        int iIntValue = ((Integer) obj3).intValue();
        // Only the variant is read to pick a case, and the arguments play no part in that choice.
        // A caller must therefore pair each variant with the scope its case expects.
        switch (this.variant) {
            case 0:
                return ProfileScreensKt.StartAgainButton((RowScope) obj, (Composer) obj2, iIntValue);
            case 1:
                return ProfileScreensKt.NotNowButton((RowScope) obj, (Composer) obj2, iIntValue);
            case 2:
                return ActivityScreensKt.leadingRowContent((RowScope) obj, (Composer) obj2, iIntValue);
            // Variants 3, 7, 8, 9 and 25 expect a ColumnScope, and 15, 16 and 26 expect a
            // LazyItemScope. All others expect a RowScope.
            case 3:
                return ActivityScreensKt.detailsColumnContent((ColumnScope) obj, (Composer) obj2, iIntValue);
            case 4:
                return ActivityScreensKt.trailingRowContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 9:
                return ScreenContentLambda5.columnContent((ColumnScope) obj, (Composer) obj2, iIntValue);
            case 10:
                return HistoryScreensKt.headerRowContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 11:
                return HistoryScreensKt.footerRowContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 12:
                return HistoryScreensKt.actionRowContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 13:
                return HistoryScreensKt.dismissRowContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 14:
                return HistoryScreensKt.confirmRowContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 15:
                // Passing a RowScope or ColumnScope to a LazyItemScope case like this one fails
                // the cast before the target runs.
                return ChallengesScreenLambdas.historyHeaderContent((LazyItemScope) obj, (Composer) obj2, iIntValue);
            case 16:
                return ChallengesScreenLambdas.emptyStateContent((LazyItemScope) obj, (Composer) obj2, iIntValue);
            case 17:
                return ChallengesScreenLambdas.fitnessPlanButtonContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 18:
                return ChallengesScreenLambdas.endItContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 19:
                return ChallengesScreenLambdas.keepGoingContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 20:
                return ChallengesScreenLambdas.saveCardContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 21:
                return ChallengesScreenLambdas.notNowContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 22:
                return ChallengesScreenLambdas.closeIconContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 23:
                return ChallengesScreenLambdas.startPledgeContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 24:
                return ChallengesScreenLambdas.cancelContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 25:
                return ChallengesScreenLambdas.startChallengeRowContent((ColumnScope) obj, (Composer) obj2, iIntValue);
            case 26:
                return ChallengesScreenLambdas.lazyItemContent((LazyItemScope) obj, (Composer) obj2, iIntValue);
            case 27:
                return MissionViews.startRowContent((RowScope) obj, (Composer) obj2, iIntValue);
            case 28:
                return MissionViews.finishRowContent((RowScope) obj, (Composer) obj2, iIntValue);
            // Any variant above 28, and any negative variant, falls through to closeRowContent
            // instead of failing.
            default:
                // The default casts to RowScope, so an unmatched variant called with a ColumnScope
                // or LazyItemScope throws ClassCastException instead of reaching closeRowContent.
                return MissionViews.closeRowContent((RowScope) obj, (Composer) obj2, iIntValue);
        }
    }
}
