/*
 * Holds the suspended state of HealthDataReader.readDailySummary. Its many typed fields keep
 * values across suspension points, from instants, zone and elapsed time to read requests,
 * responses and metric values.
 */
package unnamed;

import androidx.health.connect.client.aggregate.AggregationResult;
import android.content.Context;

import java.time.Instant;
import java.time.ZoneId;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public Map savedMap;
    public Long savedLong;
    public List savedList;
    public AggregationResult aggregationResult;
    public ReadResponse readResponse;
    public ReadRequest readRequest;
    public ReadResponse otherReadResponse;
    public Context context;
    public MetricValue metricValue;
    public Set savedSet;
    public MetricValue otherMetricValue;
    public HistoryRepository2 store;
    public Double savedDouble;
    public ZoneId zoneId;
    public Long otherSavedLong;
    public Instant instant;
    public long elapsedNanos;
    public Instant otherInstant;
    public Object result;
    public int label;
    public LinkedHashSet savedLinkedSet;
    public int[] savedIntArray;
    public final HealthDataReader this$0;

    public ConfigLoadContinuation(HealthDataReader healthDataReader, Continuation continuation3) {
        super(continuation3);
        this.this$0 = healthDataReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, and result keeps the value this resumption
        // delivered.
        this.label |= Integer.MIN_VALUE;
        // Re-enters readDailySummary with null and 0L in place of its arguments, so this
        // continuation is what carries the saved state back in.
        return this.this$0.readDailySummary(null, null, 0L, null, null, this);
    }
}
