/*
 * Renders one row of a lazy list of sessions for a given index, as the four-argument item function
 * handed to the list builder. For each index it reads the Session, works out whether the row is
 * shown as active and whether it is selected, and remembers a click action that is rebuilt only
 * when its inputs change. The boxed invoke unwraps the numbers and forwards to the typed
 * composable.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LazyItemsContent extends Lambda implements QuadFunction {
    public final List $items;
    public final boolean $sanctuaryReassign;
    public final AppState $selectionState;
    public final Function1 $toggleSelection;

    public LazyItemsContent(AppState appState, Function1 function1, List list, boolean z) {
        super(4);
        this.$items = list;
        this.$sanctuaryReassign = z;
        this.$selectionState = appState;
        this.$toggleSelection = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return UnitValue.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // When the caller's bits under mask 6 are clear, the scope's change state is worked out
        // here, giving 4 if it changed and 2 if not. Mask 48 gets 32 or 16 for the index in the
        // same way.
        if ((i2 & 6) == 0) {
            i3 = (true != composer.changed(lazyItemScope) ? 2 : 4) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= true == composer.changed(i) ? 32 : 16;
        }
        // The row is skipped only when i3 & 147 equals 146 and the composer is skipping. For
        // example, scope bits 2 and index bits 16, with bit 128 set and bit 1 clear from i2, give
        // 146, so a skipping composer jumps to the group end.
        if ((i3 & 147) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            // The index comes from the lazy list and must lie within $items, because List.get
            // throws otherwise.
            Session session = (Session) this.$items.get(i);
            composer.startReplaceGroup(1820463242);
            // A session counts as active only outside reassign mode.
            boolean z = session.active && !this.$sanctuaryReassign;
            boolean zContains = this.$selectionState.selectedIds.contains(session.id);
            // The non-short-circuit | makes both changed calls run on every pass.
            boolean zChanged2 = composer.changed(this.$sanctuaryReassign) | composer.changed(this.$toggleSelection);
            boolean zChangedInstance = composer.changedInstance(session);
            Object objRememberedValue = composer.rememberedValue();
            // The action is rebuilt when reassign mode or the toggle callback changed, when the
            // session is a different instance, or when nothing has been remembered yet.
            if (zChanged2 || zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new DeferredSanctuaryAction(session, this.$sanctuaryReassign, this.$toggleSelection, 2);
                composer.updateRememberedValue(objRememberedValue);
            }
            SleepScreenKt.previewSleepRow(session, z, zContains, (Function0) objRememberedValue, composer);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
