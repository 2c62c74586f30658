/*
 * Picks one composable content body by a fixed index and forwards a scope, a Composer and an
 * Integer change value to it, acting as a three-argument Kotlin function. The index is set once at
 * construction, so each instance renders the same body on every call, and callers choose the body
 * by the number they pass. Most bodies take a RowScope, while a few take a lazy-list, lazy-grid or
 * box scope, and the cast in each case must match the scope the caller actually supplies.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

public final class ComposableRowDispatcher implements Function3 {
    /**
     * Selects the branch in invoke. Any int is accepted, and a value with no case of its own falls
     * to the default.
     */
    public final int index;

    public ComposableRowDispatcher(int index) {
        this.index = index;
    }

    /**
     * Casts each argument to the type its target expects and returns the target's result. A scope
     * of the wrong type, or a changed value that is not an Integer, throws ClassCastException
     * before the target runs.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (index) {
            case 0:
                return KidsScreenSingletons.cancelDialogContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                // Cases 1 and 3 cast the scope to LazyItemScope, so the caller must supply a lazy
                // list item scope rather than a row.
                return LazyItemSingletons.itemContent((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 2:
                return RowItemSingletons.rowContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 3:
                return RowItemSingletons.itemContent((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 4:
                return LiveRoomComposablesKt.startContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 5:
                return LiveRoomComposablesKt.closeContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 6:
                return LiveRoomComposablesKt.notNowContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 7:
                return LiveRoomComposablesKt.inviteToSpeakContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 8:
                // Case 8 is the only case cast to LazyGridItemScope.
                return LiveRoomComposablesKt.loadingIndicatorContent((LazyGridItemScope) scope, (Composer) composer, (Integer) changed);
            case 9:
                return LiveRoomComposablesKt.endOrLeaveContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 10:
                return LiveRoomComposablesKt.leaveContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 11:
                return LiveRoomComposablesKt.endRoomContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 12:
                return LiveRoomComposablesKt.keepGoingContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 13:
                return LiveRoomComposablesKt.endRoomForEveryoneReportContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 14:
                return LiveRoomComposablesKt.reportRoomContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 15:
                return LiveRoomComposablesKt.sendReportContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 16:
                return LiveRoomComposablesKt.cancelReportContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 17:
                return LiveRoomComposablesKt.okDialogContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 18:
                return LiveRoomComposablesKt.cancelContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 19:
                return LiveRoomComposablesKt.stayContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 20:
                return LiveRoomComposablesKt.okContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 21:
                return LiveRoomComposablesKt.cancelDialogContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 22:
                return LiveRoomComposablesKt.backContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 23:
                return LiveRoomComposablesKt.backLabelContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 24:
                return LiveRoomComposablesKt.endRoomForEveryoneContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 25:
                return LiveRoomComposablesKt.justLeaveContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 26:
                // Case 26 is the only case cast to BoxScope.
                return LiveRoomComposablesKt.studyIconContent((BoxScope) scope, (Composer) composer, (Integer) changed);
            case 27:
                return LiveRoomComposablesKt.rejoinContent((RowScope) scope, (Composer) composer, (Integer) changed);
            case 28:
                // Index 28 goes to its own StringResources method. Every index without a case,
                // such as 29 or -1, goes to StringResources.fallbackRowContent.
                return StringResources.slot28RowContent((RowScope) scope, (Composer) composer, (Integer) changed);
            default:
                return StringResources.fallbackRowContent((RowScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
