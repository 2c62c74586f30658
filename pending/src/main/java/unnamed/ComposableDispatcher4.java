/*
 * Implements the three-argument Kotlin function interface as one class whose behaviour is fixed by
 * an integer chosen at construction, so a single type can stand for thirty different content
 * functions. Each call casts the first argument to a layout scope, the second to the Compose
 * Composer and the third to an Integer. It then forwards them to one static function and returns
 * that function's result. Variants 23 to 25 expect a LazyItemScope as the first argument, and
 * every other variant expects a RowScope.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class ComposableDispatcher4 implements Function3 {
    /**
     * Picks the target in invoke and never changes after construction, so one instance always
     * dispatches to the same function. Values 0 to 28 each have their own case, while 29 and any
     * other value reach the default.
     */
    public final int variant;

    public ComposableDispatcher4(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.variant) {
            case 0:
                return RowButtonContents.primaryButton((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 1:
                return RowButtonContents.secondaryButton((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 2:
                return RowButtonContents.cancelButton((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 3:
                return RowButtonContents.deleteButton((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 4:
                return RowButtonContents.editButton((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 5:
                return RowButtonContents.saveButton((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 6:
                return RowButtonContents.closeButton((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 7:
                return RowTextContents.titleText((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 8:
                return RowTextContents.subtitleText((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 9:
                return RowIconContents.primaryIcon((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 10:
                return RowIconContents.secondaryIcon((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 11:
                return RowActionContents.leadingAction((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 12:
                return RowActionContents.trailingAction((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 13:
                return RowActionContents.centerAction((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 14:
                return RowActionContents.overflowAction((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 15:
                return RowActionContents.dismissAction((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 16:
                return RowLabelContents.secondaryLabel((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 17:
                return RowLabelContents.primaryLabel((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 18:
                return RowMenuContents.primaryMenu((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 19:
                return RowMenuContents.secondaryMenu((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 20:
                return KidsScreenSingletons.addChildButtonContent((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 21:
                return KidsScreenSingletons.okButtonContent((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 22:
                return KidsScreenSingletons.cancelFormContent((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // Variants 23, 24 and 25 are the only ones that cast the first argument to
            // LazyItemScope, so they must be used as lazy-list item content. Handing them a
            // RowScope fails the cast.
            case 23:
                return KidsScreenSingletons.bedtimeStoriesContent((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 24:
                return KidsScreenSingletons.bibleStoriesContent((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 25:
                return KidsScreenSingletons.prayersContent((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 26:
                return KidsScreenSingletons.endMessageContent((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 27:
                return KidsScreenSingletons.removeContent((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 28:
                return KidsScreenSingletons.cancelActionContent((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // The default covers variant 29 and every unmatched value, including negatives, so an
            // out-of-range variant renders addContent instead of failing.
            default:
                return KidsScreenSingletons.addContent((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
        }
    }
}
