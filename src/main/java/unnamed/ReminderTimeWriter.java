/*
 * Writes one reminder time into the preferences inside a DataStore-style edit. create binds the
 * MutablePreferences to the preferences field. invokeSuspend then stores the reminder time's
 * name() string under PrefKeys' REMINDER_TIME key.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReminderTimeWriter extends SuspendLambda implements TwoArgSuspendFunction {
    public final ReminderTime reminderTime;
    public Object preferences;

    public ReminderTimeWriter(ReminderTime reminderTime, Continuation continuation2) {
        super(2, continuation2);
        this.reminderTime = reminderTime;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ReminderTimeWriter reminderTimeWriter = new ReminderTimeWriter(this.reminderTime, continuation2);
        // invokeSuspend casts this field, so the instance it runs on must come from create.
        reminderTimeWriter.preferences = obj;
        return reminderTimeWriter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ReminderTimeWriter reminderTimeWriter = (ReminderTimeWriter) create((MutablePreferences) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        // The body has no suspension point, so it finishes within this call and Unit is returned
        // directly.
        reminderTimeWriter.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // A failure passed in as the resume value is rethrown here, before anything is written.
        ResultKt.throwOnFailure(obj);
        Preferences.Key reminder_time = PrefKeys.INSTANCE.getREMINDER_TIME();
        mutablePreferences.set(reminder_time, this.reminderTime.name());
        return Unit.INSTANCE;
    }
}
