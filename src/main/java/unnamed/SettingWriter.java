/*
 * Callback that writes a Boolean setting chosen by the kind fixed at construction. Kind 0 stores
 * include_freedom in the hs_vault preferences and then refreshes cloud backup state. Kind 1 stores
 * coach_use in the health_connect preferences and copies the value into the repository's shared
 * state flow. Any other kind passes the value to the reminder manager's settings update. Each
 * branch casts its argument to Boolean and returns Unit.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SettingWriter implements Function1 {
    public final Context context;
    public final int switching_field;

    public SettingWriter(Context context, int kind) {
        this.switching_field = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object enabled) {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.switching_field) {
            case 0: {
                boolean booleanValue = ((Boolean) enabled).booleanValue();
                CloudBackup cloudBackup = CloudBackup.INSTANCE;
                // apply updates the in-memory preferences at once and writes to disk later, so
                // refreshState, called next, already reads the new value.
                context.getApplicationContext().getSharedPreferences("hs_vault", 0).edit().putBoolean("include_freedom", booleanValue).apply();
                cloudBackup.refreshState(context);
                return unit;
            }
            case 1: {
                boolean coachUse = ((Boolean) enabled).booleanValue();
                HealthSyncRepository healthSyncRepository = HealthSyncRepository.INSTANCE;
                context.getApplicationContext().getSharedPreferences("health_connect", 0).edit().putBoolean("coach_use", coachUse).apply();
                MutableStateFlow stateFlow;
                Object value;
                // Compare-and-set loop: it rereads the current state and retries until no other
                // writer has replaced it in between, so concurrent updates to the flow are not
                // lost.
                do {
                    stateFlow = HealthSyncRepository.stateFlow;
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, BillingState.copy$default((BillingState) value, null, null, null, false, 0L, null, false, coachUse, false, false, 895)));
                return unit;
            }
            default: {
                boolean reminderEnabled = ((Boolean) enabled).booleanValue();
                Set set = RhythmReminderManager.excludedRoutes;
                // The flag is wrapped in a BooleanSemanticsLambda of kind 20 and passed to
                // updateSettings together with the context.
                RhythmReminderManager.updateSettings(context, new BooleanSemanticsLambda(20, reminderEnabled));
                return unit;
            }
        }
    }
}
