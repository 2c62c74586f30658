/*
 * Routes one Function1.invoke to many targets, chosen by the integer id fixed at construction.
 * Some ids turn a Number argument into a MeasurementCompanion value, a Celsius value or a
 * before-5-AM check. Others look up an AggregationType on the Health Connect aggregate response
 * held as the receiver.
 */
package unnamed;

import android.health.connect.AggregateRecordsGroupedByPeriodResponse;
import android.health.connect.AggregateRecordsResponse;
import android.health.connect.datatypes.AggregationType;

import java.util.Calendar;
import kotlin.jvm.functions.Function1;

public final class HealthConnectFunctionAdapter extends CallableReferenceAdapter implements Function1 {

    /**
     * Picks the branch of invoke. It is set once and passed apart from the values forwarded to
     * CallableReferenceAdapter.
     */
    public final int id;

    public HealthConnectFunctionAdapter(int n0, Object object, Class class_, String string, String string2, int n, int n2) {
        super(n0, n, class_, object, string, string2);
        this.id = n2;
    }

    @Override
    public final Object invoke(Object object) {
        // Id 0 has an empty case and falls out of the switch to the code after it, as does any id
        // with no case here (the default and kinds 7-9 and 11 stand in
        // HealthConnectFunctionAdapterLibraryParts).
        switch (this.id) {
            // Ids 12 to 14 share the same body: the number is widened to double before
            // MeasurementCompanion.of.
            case 14: {
                double d = ((Number)object).doubleValue();
                return MeasurementCompanion.of(d);
            }
            case 13: {
                double d = ((Number)object).doubleValue();
                return MeasurementCompanion.of(d);
            }
            case 12: {
                double d = ((Number)object).doubleValue();
                return MeasurementCompanion.of(d);
            }
            // Ids 4 to 6 also share one body, wrapping the double in a new Celsius.
            case 6: {
                double d = ((Number)object).doubleValue();
                return new Celsius(d);
            }
            case 5: {
                double d = ((Number)object).doubleValue();
                return new Celsius(d);
            }
            case 4: {
                double d = ((Number)object).doubleValue();
                return new Celsius(d);
            }
            // The argument is epoch milliseconds read in the device's default time zone. 03:30
            // local gives hour 3, so the result is true; 05:00 gives hour 5, so false.
            case 10: {
                long l = ((Number)object).longValue();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(l);
                return calendar.get(Calendar.HOUR_OF_DAY) < 5;
            }
            // Ids 1 to 3 cast the receiver to the response type their call needs. A receiver of
            // another type fails here with ClassCastException.
            case 3: {
                AggregationType aggregationType = (AggregationType)object;
                return ((AggregateRecordsGroupedByPeriodResponse)this.receiver).getDataOrigins(aggregationType);
            }
            case 2: {
                AggregationType aggregationType = (AggregationType)object;
                return ((AggregateRecordsGroupedByPeriodResponse)this.receiver).get(aggregationType);
            }
            case 1: {
                AggregationType aggregationType = (AggregationType)object;
                return ((AggregateRecordsResponse)this.receiver).getDataOrigins(aggregationType);
            }
            case 0: 
        }
        // This shared tail reads the aggregate value from a plain AggregateRecordsResponse
        // receiver.
        AggregationType aggregationType = (AggregationType)object;
        return ((AggregateRecordsResponse)this.receiver).get(aggregationType);
    }
}
