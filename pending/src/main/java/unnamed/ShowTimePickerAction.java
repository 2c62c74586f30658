package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

public final class ShowTimePickerAction implements Pf0 {
    public final Context context;
    public final long timeMillis;
    public final Qf0 listener;

    public ShowTimePickerAction(Context context, long timeMillis, Qf0 listener) {
        this.context = context;
        this.timeMillis = timeMillis;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.timeMillis);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.context, new TimeSetListener(this.listener, 0), calendar.get(11), calendar.get(12), DateFormat.is24HourFormat(this.context));
        timePickerDialog.show();
        return Unit2.INSTANCE;
    }
}
