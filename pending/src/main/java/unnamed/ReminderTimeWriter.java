package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

public final class ReminderTimeWriter extends Js1 implements TwoArgSuspendFunction {
    public final ReminderTime reminderTime;
    public Object preferences;

    public ReminderTimeWriter(ReminderTime reminderTime, Continuation2 continuation2) {
        super(2, continuation2);
        this.reminderTime = reminderTime;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        ReminderTimeWriter reminderTimeWriter = new ReminderTimeWriter(this.reminderTime, continuation2);
        reminderTimeWriter.preferences = obj;
        return reminderTimeWriter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ReminderTimeWriter reminderTimeWriter = (ReminderTimeWriter) create((MutablePreferences) p1, (Continuation2) p2);
        Unit2 result = Unit2.INSTANCE;
        reminderTimeWriter.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Eq2.a(obj);
        Preferences.Key reminder_time = PrefKeys.INSTANCE.getREMINDER_TIME();
        mutablePreferences.set(reminder_time, this.reminderTime.name());
        return Unit2.INSTANCE;
    }
}
