/*
 * Deferred action that, when invoked, pushes birth-control reminder settings for one method and
 * returns Unit.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ContraceptionReminderTask implements Function0 {
    public final Context context;
    public final ContraceptiveMethod method;
    public final long daysLeft;
    public final long reminderTime;

    public ContraceptionReminderTask(Context context, ContraceptiveMethod method, long daysLeft, long reminderTime) {
        this.context = context;
        this.method = method;
        this.daysLeft = daysLeft;
        this.reminderTime = reminderTime;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow stateFlow = BirthControlReminder.refreshFlow;
        // A reminder time is passed only once no days remain and a method is set. For example,
        // daysLeft 0 with an IUD passes reminderTime, while daysLeft 3 passes null.
        Long periodMillis = daysLeft <= 0 && method != ContraceptiveMethod.NONE ? Long.valueOf(reminderTime) : null;
        // Only implants and IUDs get an interval value, 5 and 8 respectively. Every other method
        // passes null.
        Integer intervalDays = method == ContraceptiveMethod.IMPLANT ? Integer.valueOf(5) : method == ContraceptiveMethod.IUD ? Integer.valueOf(8) : null;
        BirthControlReminder.updateSettings(context, method, null, periodMillis, null, intervalDays, 20);
        return Unit.INSTANCE;
    }
}
