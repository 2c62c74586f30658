/*
 * Aggregates trans fat over nutrition records. Each processed record adds its grams, scaled by a
 * factor AggregatorUtils computes from the record and the TimeRange, to a running total and adds
 * its data origin to an ordered set. getProcessedAggregationResult then reports the total under
 * the trans fat metric key, or an empty map if no record was processed.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class DurationCollector implements androidx.health.connect.client.impl.platform.aggregate.AggregationProcessor {

    /**
     * Running sum in grams; starts at 0.0.
     */
    public double total;

    public final androidx.health.connect.client.impl.platform.aggregate.TimeRange source;

    /**
     * Data origins in first-seen order; a repeated origin is kept once.
     */
    public final LinkedHashSet seenKeys;

    public DurationCollector(androidx.health.connect.client.impl.platform.aggregate.TimeRange source) {
        this.source = source;
        this.seenKeys = new LinkedHashSet();
    }

    @Override
    public final androidx.health.connect.client.aggregate.AggregationResult getProcessedAggregationResult() {
        Set seenKeys = this.seenKeys;
        // Emptiness is judged by the origin set, not by total, so records that add 0 g still yield
        // an entry with total 0.0.
        boolean empty = seenKeys.isEmpty();
        java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        Map totals = empty ? emptyMap : Collections.singletonMap(androidx.health.connect.client.records.NutritionRecord.TRANS_FAT_TOTAL.getMetricKey(), Double.valueOf(this.total));
        return new androidx.health.connect.client.aggregate.AggregationResult(emptyMap, totals, seenKeys);
    }

    @Override
    public final void processRecord(androidx.health.connect.client.records.Record resolver) {
        // Any other Record type throws ClassCastException here.
        androidx.health.connect.client.records.NutritionRecord event = (androidx.health.connect.client.records.NutritionRecord) resolver;
        double total = this.total;
        double rate = event.getTransFat().getGrams();
        // Example: 2 g with factor 1.0, then 4 g with factor 0.5, leave total at 2.0 + 2.0 = 4.0.
        this.total = androidx.health.connect.client.impl.platform.aggregate.AggregatorUtils.INSTANCE.sliceFactor$connect_client_release(event, this.source) * rate + total;
        this.seenKeys.add(event.getMetadata().getDataOrigin());
    }
}
