/*
 * Dispatches on kind to one of seven UI actions: opening a time picker seeded from a reminder
 * setting, sharing a safety plan or exported notes as text, toggling one of three notification
 * features, or dialling an emergency number. Every branch reads the same state holder but casts
 * its value to a different type, so whoever builds an instance must pair kind with a state of the
 * matching value type. Each toggle writes the inverted flag to a shared flow and to a
 * SharedPreferences file. Two of the toggles then reschedule their notification.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.runtime.State;

import java.time.LocalDateTime;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class ActionSupplier implements Function0 {

    /**
     * Selects the branch in invoke; any value outside 0 to 5 falls through to the notes export.
     */
    public final int kind;

    public final Context context;

    public final State state;



    public ActionSupplier(Context context, State state, int i) {

        this.kind = i;

        this.context = context;

        this.state = state;

    }



    @Override

    public final Object invoke() {

        Context context = this.context;

        Unit unit = Unit.INSTANCE;

        State state = this.state;

        switch (this.kind) {

            case 0:

                Context context2 = this.context;

                TimeSetListener listener = new TimeSetListener(context2, 2);

                // minuteOfDay is split into hour and minute for the dialog; for example, 450 gives
                // hour 7 and minute 30.
                int i = ((ReminderSetting2) state.getValue()).minuteOfDay / 60;

                int i2 = ((ReminderSetting2) state.getValue()).minuteOfDay % 60;

                // The picker follows the device's 12- or 24-hour setting.
                boolean is24HourFormat = DateFormat.is24HourFormat(context2);

                new TimePickerDialog(context2, listener, i, i2, is24HourFormat).show();

                return unit;

            case 1:

                // Each safety-plan section is rendered through the lambda over the state and
                // joined with blank lines, between a heading and a crisis-help footer.
                NewParentCareScreensKt.shareText(context, SpacerHelper.concat("My safety plan\n\n", ListUtils.joinToString((Iterable) SafetyPlan.safetyPlanSections, "\n\n", null, null, new UiStateLambda(state, 1), 30), "\n\nCrisis help: call or text 988 \u00b7 Maternal Mental Health Hotline 1-833-852-6262"));

                return unit;

            case 2:

                NudgeScheduler nudgeScheduler = NudgeScheduler.INSTANCE;

                // The new value is the inverse of the flag on display; both the flow and the
                // stored preference receive it before scheduleNext runs.
                boolean nudgesEnabled = !((Boolean) state.getValue()).booleanValue();

                NudgeScheduler.enabledFlow.setValue(Boolean.valueOf(nudgesEnabled));

                context.getApplicationContext().getSharedPreferences("day_nudges", 0).edit().putBoolean("enabled", nudgesEnabled).apply();

                NudgeScheduler.scheduleNext(context, LocalDateTime.now());

                return unit;

            case 3:

                MutableStateFlow enabledFlow = SundayReflectionScheduler.enabledFlow;

                Context context3 = this.context;

                boolean reflectionEnabled = !((Boolean) state.getValue()).booleanValue();

                SundayReflectionScheduler.enabledFlow.setValue(Boolean.valueOf(reflectionEnabled));

                context3.getApplicationContext().getSharedPreferences("sunday_reflection", 0).edit().putBoolean("enabled", reflectionEnabled).apply();

                LocalDateTime now = LocalDateTime.now();

                SundayReflectionScheduler.scheduleWeeklyReport(context3, now);

                return unit;

            case 4:

                MutableStateFlow enabledState = MorningStretchNotifier.enabledState;

                Context context4 = this.context;

                boolean stretchEnabled = !((Boolean) state.getValue()).booleanValue();

                MorningStretchNotifier.enabledState.setValue(Boolean.valueOf(stretchEnabled));

                // Turning the stretch toggle either way also resets the ignored count to 0 and
                // removes rest_until, all in the same edit.
                context4.getApplicationContext().getSharedPreferences("morning_stretch", 0).edit().putBoolean("enabled", stretchEnabled).putInt("ignored", 0).remove("rest_until").apply();

                return unit;

            case 5:

                SafetyScreensKt.dialNumber(context, ((AppState2) state.getValue()).getEmergencyNumber());

                return unit;

            default:

                // A null list is exported as empty text; entries are separated by a rule of
                // box-drawing characters.
                List list = (List) state.getValue();

                TogetherScreensKt.shareText(context, ListUtils.joinToString((Iterable) (list == null ? EmptyList.INSTANCE : list), "\n\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n\n", null, null, new SemanticsLambda(5), 30), "Export sermon notes");

                return unit;

        }

    }

}
