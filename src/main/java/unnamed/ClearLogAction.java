/*
 * Saves a changed copy of a reminder setting when invoked, acting as a no-argument Kotlin
 * function. invoke builds a copy by passing false and the stored size to ReminderSetting.copy. It
 * then hands that copy to RemindersScreenKt.saveReminder together with the stored scope, state,
 * context and entry, and returns Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClearLogAction implements Function0 {
    public final ReminderKind entry;
    public final ReminderSetting template;
    public final int size;
    public final CoroutineScope scope;
    public final MutableState state;
    public final Context context;

    public ClearLogAction(int size, ReminderKind entry, ReminderSetting template, Context context, MutableState state, CoroutineScope scope) {
        this.entry = entry;
        this.template = template;
        this.size = size;
        this.scope = scope;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ReminderSetting setting = ReminderSetting.copy(template, false, size, 0, 0, 13);
        Context context = this.context;
        ReminderKind entry = this.entry;
        RemindersScreenKt.saveReminder(scope, state, context, entry, setting);
        return Unit.INSTANCE;
    }
}
