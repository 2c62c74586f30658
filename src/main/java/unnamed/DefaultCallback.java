// The item texts of the health summary's joined lists (HealthSummaryExporter); kind picks the list.
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class DefaultCallback implements Function1 {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            // A (symptom, times noted) count: "Cramps (3)".
            case 8:
            case 10:
                return ((Map.Entry) item).getKey() + " (" + ((Map.Entry) item).getValue() + ")";
            // A period start date: "Mar 5".
            case 9:
                return HealthSummaryExporter.formatShortDate((String) item);
            // A (cycle day, symptoms noted) count: "day 2 (5)".
            case 11:
                return "day " + ((Map.Entry) item).getKey() + " (" + ((Map.Entry) item).getValue() + ")";
            // A medicine's reminder time, in minutes of the day: "8:00 AM".
            case 12:
                return TimeUtils.formatMinutes(((Number) item).intValue());
            default:
                throw new IllegalArgumentException("No item text of kind " + kind);
        }
    }
}
