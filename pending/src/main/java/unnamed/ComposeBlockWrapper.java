/*
 * Binds a reminder suggestion, a reminder entry, a content callback and flag bits into a
 * two-argument function a composer invokes; kind selects one of two routine card renderers, and
 * the result is Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposeBlockWrapper implements TwoArgSuspendFunction {
    public final ReminderSuggestion state;
    public final ReminderEntry modifier;
    public final Function0 content;
    /**
     * Passed as the last renderer argument; the caller's second argument is ignored.
     */
    public final int flags;
    public final int kind;

    public ComposeBlockWrapper(ReminderSuggestion suggestion, ReminderEntry entry, Function0 content, int i, int i2) {
        this.kind = i2;
        this.state = suggestion;
        this.modifier = entry;
        this.content = content;
        this.flags = i;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Function0 content = this.content;
        // Kind 0 uses routineCardBlock; every other value uses routineCardAlt with the same
        // arguments.
        switch (kind) {
            case 0:
                RhythmsScreenKt.routineCardBlock(this.state, this.modifier, content, composer, this.flags);
                return Unit.INSTANCE;
            default:
                RhythmsScreenKt.routineCardAlt(this.state, this.modifier, content, composer, this.flags);
                return Unit.INSTANCE;
        }
    }
}
