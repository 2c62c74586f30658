package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

public final class BreathSettingsLoader extends Js1 implements TwoArgSuspendFunction {
    public final Context context;

    public BreathSettingsLoader(Context context, Continuation2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new BreathSettingsLoader(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BreathSettingsLoader breathSettingsLoader = (BreathSettingsLoader) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit2 unit2 = Unit2.INSTANCE;
        breathSettingsLoader.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Eq2.a(obj);
        BreathAdvisor breathAdvisor = BreathAdvisor.INSTANCE;
        Context applicationContext = this.context.getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("breath_advisor", 0);
        ReminderSetting2 reminderSetting2 = new ReminderSetting2(sharedPreferences.getBoolean("", false), sharedPreferences.getInt("min", 900));
        BreathAdvisor.mutableState.setValue(reminderSetting2);
        return Unit2.INSTANCE;
    }
}
