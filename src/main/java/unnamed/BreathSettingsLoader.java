/*
 * Coroutine body that reads the breath advisor's saved reminder setting from SharedPreferences and
 * publishes it through BreathAdvisor.mutableState. invoke builds a fresh copy through create and
 * runs invokeSuspend on it directly. invokeSuspend does all its work without suspending and
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BreathSettingsLoader extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context context;

    public BreathSettingsLoader(Context context, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BreathSettingsLoader(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BreathSettingsLoader breathSettingsLoader = (BreathSettingsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        breathSettingsLoader.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        BreathAdvisor breathAdvisor = BreathAdvisor.INSTANCE;
        Context applicationContext = this.context.getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("breath_advisor", 0);
        // Missing keys fall back to false and 900, so on a device with nothing saved the published
        // value is ReminderSetting2(false, 900).
        ReminderSetting2 reminderSetting2 = new ReminderSetting2(sharedPreferences.getBoolean("", false), sharedPreferences.getInt("min", 900));
        BreathAdvisor.mutableState.setValue(reminderSetting2);
        return Unit.INSTANCE;
    }
}
