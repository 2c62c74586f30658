/*
 * When invoked, applies one of four date shifts and passes the result to
 * BirthControlReminder.updateSettings as its fourth argument, with the other settings arguments
 * null. The variant fixed at construction picks the shift. Most variants start from timestamp when
 * it is positive, else from fallbackTimestamp.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DateShiftTask implements Function0 {

    public final Context context;
    public final long fallbackTimestamp;
    public final long timestamp;
    public final int variant;

    public DateShiftTask(Context context, long timestamp, long fallbackTimestamp, int variant) {
        this.variant = variant;
        this.context = context;
        this.timestamp = timestamp;
        this.fallbackTimestamp = fallbackTimestamp;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        long fallback = fallbackTimestamp;
        long timestamp = this.timestamp;
        // Variant 0 subtracts 1, variant 2 subtracts 30, and any variant other than 0 to 2
        // subtracts 365 from the chosen base. For example, timestamp 0 and fallback 100 give 99
        // for variant 0.
        switch (variant) {
            case 0: {
                MutableStateFlow flow = BirthControlReminder.refreshCounter;
                Long target = (timestamp > 0 ? timestamp : fallback) - 1;
                BirthControlReminder.updateSettings(context, null, null, target, null, null, 54);
                return unit;
            }
            case 1: {
                MutableStateFlow flow = BirthControlReminder.refreshCounter;
                // Variant 1 moves forward instead, starting from fallbackTimestamp when that is
                // positive, and caps the result at timestamp. Timestamp 50 with fallback 40 gives
                // min(50, 41) = 41; with fallback 0 it gives min(50, 51) = 50.
                long base = fallback <= 0 ? timestamp : fallback;
                Long target = Math.min(timestamp, base + 1);
                BirthControlReminder.updateSettings(context, null, null, target, null, null, 54);
                return unit;
            }
            case 2: {
                MutableStateFlow flow = BirthControlReminder.refreshCounter;
                Long target = (timestamp > 0 ? timestamp : fallback) - 30;
                BirthControlReminder.updateSettings(context, null, null, target, null, null, 54);
                return unit;
            }
        }
        MutableStateFlow flow = BirthControlReminder.refreshCounter;
        Long target = (timestamp > 0 ? timestamp : fallback) - 365;
        BirthControlReminder.updateSettings(context, null, null, target, null, null, 54);
        return unit;
    }
}
