/*
 * Takes a time chosen in a TimePickerDialog and routes it by kind. Kind 0 turns it into an
 * epoch-millisecond instant no later than now, and kind 1 turns it into clock text; both go to
 * target as a Function1. Any other kind saves the time as minutes past midnight, using target as
 * the Context. target must match its kind, otherwise the cast throws ClassCastException.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;
import kotlin.jvm.functions.Function1;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final int kind;
    public final Object target;

    public TimeSetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hh, int mm) {
        switch (kind) {
            case 0: {
                long currentTimeMillis = System.currentTimeMillis();

                // Starts from the current date in the default time zone and replaces only the time
                // of day with hh:mm:00.000.
                Calendar calendar = Calendar.getInstance();

                calendar.set(Calendar.HOUR_OF_DAY, hh);

                calendar.set(Calendar.MINUTE, mm);

                calendar.set(Calendar.SECOND, 0);

                calendar.set(Calendar.MILLISECOND, 0);

                // A picked time later than now refers to the previous day.
                if (calendar.getTimeInMillis() > currentTimeMillis) {
                    // At 08:00, picking 22:30 yields 22:30 of the day before. Picking the current
                    // minute keeps today.
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                }

                Long valueOf = Long.valueOf(calendar.getTimeInMillis());

                ((Function1) target).invoke(valueOf);
                return;
            }
            case 1: {
                // The text format is left entirely to InsightEngine2.formatClock.
                String formatted = InsightEngine2.formatClock(hh, mm);
                ((Function1) target).invoke(formatted);
                return;
            }
            default:
                // Stores minutes since midnight, so 7:30 becomes 450.
                BreathAdvisor.INSTANCE.saveSettings(hh * 60 + mm, (Context) target, true);
                return;
        }
    }
}
