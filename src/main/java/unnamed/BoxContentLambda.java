// Date-key arithmetic for InsightEngine; kind 7: the key a number of days before a key, in the given zone and format.
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import kotlin.jvm.functions.Function2;

public final class BoxContentLambda implements Function2 {
    public final int kind;
    public final TimeZone zone;
    public final SimpleDateFormat format;

    public BoxContentLambda(int kind, TimeZone zone, SimpleDateFormat format) {
        this.kind = kind;
        this.zone = zone;
        this.format = format;
    }

    @Override
    public Object invoke(Object dateKey, Object daysBack) {
        // Only kind 7 is handled, and every other kind throws on each call.
        if (kind != 7) {
            throw new IllegalArgumentException("No date step of kind " + kind);
        }
        // The calendar uses the given zone, and a key the format cannot parse turns into an
        // IllegalArgumentException.
        Calendar calendar = Calendar.getInstance(zone);
        try {
            calendar.setTime(format.parse((String) dateKey));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        // Negating daysBack makes a positive count step back and a negative one step forward.
        // Calendar.add carries across month and year ends, so 1 day back from a month's first day
        // gives the previous month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, -((Number) daysBack).intValue());
        return format.format(calendar.getTime());
    }
}
