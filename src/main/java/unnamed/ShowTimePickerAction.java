/*
 * Action that opens a time picker preset to the given time. The chosen time is passed to the
 * listener through TimeSetListener.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShowTimePickerAction implements Function0 {
    public final Context context;
    public final long timeMillis;
    public final Function1 listener;

    public ShowTimePickerAction(Context context, long timeMillis, Function1 listener) {
        this.context = context;
        this.timeMillis = timeMillis;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.timeMillis);
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, read in the default time
        // zone. Whether the picker shows 24-hour time follows the device setting.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.context, new TimeSetListener(this.listener, 0), calendar.get(11), calendar.get(12), DateFormat.is24HourFormat(this.context));
        timePickerDialog.show();
        return Unit.INSTANCE;
    }
}
