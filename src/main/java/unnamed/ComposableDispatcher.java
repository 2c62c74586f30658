/*
 * Two-argument function that passes compact, the Composer and the int argument to
 * AiChatScreenKt.aiChatScreenHint for classId 0 or JournalScreenKt.journalPlaceholderText for
 * classId 5, returning that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableDispatcher implements TwoArgSuspendFunction {

    public final int classId;

    public final boolean compact;

    public ComposableDispatcher(boolean z, int i) {
        this.classId = i;
        this.compact = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        // The second argument must be an Integer; unboxing null throws NullPointerException.
        int num2 = (Integer) obj2;
        switch (i) {
            case 0:
                return AiChatScreenKt.aiChatScreenHint(this.compact, composer, num2);
            case 5:
                return JournalScreenKt.journalPlaceholderText(this.compact, composer, num2);
            // Every other classId draws nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
