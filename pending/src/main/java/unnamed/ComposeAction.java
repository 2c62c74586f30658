/*
 * A two-argument callable that, when invoked with a composer, calls one of three composables with
 * the stored enabled flag, action, content and changed flags, chosen by kind. The four-argument
 * constructor always builds kind 1, the dialog case.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposeAction implements unnamed.TwoArgSuspendFunction {
    public final int kind;
    public final boolean enabled;
    public final Function0 action;
    public final TwoArgSuspendFunction content;
    public final int changedFlags;

    public ComposeAction(boolean enabled, Function0 action, TwoArgSuspendFunction content, int changedFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        switch (kind) {
            case 0:
                ActionContentKt.ActionContent(enabled, action, content, comp, changedFlags);
                return Unit.INSTANCE;
            case 1:
                // Only the dialog case passes its flags through updateChangedFlags, with bit 0 set
                // first; the other two cases pass changedFlags as stored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // This callee takes content before action, the reverse of the other two calls.
                PrayerDialogKt.AddPrayerDialog(enabled, content, action, comp, flags);
                return Unit.INSTANCE;
            default:
                ActionPanelKt.ActionPanel(enabled, action, content, comp, changedFlags);
                return Unit.INSTANCE;
        }
    }

    public ComposeAction(boolean enabled, TwoArgSuspendFunction content, Function0 action, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.content = content;
        this.action = action;
        this.changedFlags = changedFlags;
    }
}
