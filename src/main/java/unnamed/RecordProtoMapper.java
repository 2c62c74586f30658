/*
 * Builds Health Connect AggregateDataRequest protos: the time range becomes a TimeSpec through
 * TimeRangeProtoMapper, each data origin a DataOrigin proto carrying its package name, and each
 * metric a metric spec through RecordProtoConverter. batchToProto also sets a slice period from
 * the request's slicer, while selectionToProto reads the same three parts from a SelectionState
 * and sets none.
 */
package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric;
import androidx.health.connect.client.records.metadata.DataOrigin;
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest;
import androidx.health.platform.client.proto.DataProto;
import androidx.health.platform.client.proto.RequestProto.AggregateDataRequest;
import androidx.health.platform.client.proto.TimeProto.TimeSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public abstract class RecordProtoMapper {
    public static final AggregateDataRequest batchToProto(AggregateGroupByPeriodRequest batch) {
        AggregateDataRequest.Builder builder = AggregateDataRequest.newBuilder();
        // The $connect_client_release getters are the Kotlin internal accessors of the Health
        // Connect client request.
        TimeSpec timeRangeMessage = TimeRangeProtoMapper.toProto(batch.getTimeRangeFilter$connect_client_release());
        builder.setTimeSpec(timeRangeMessage);
        ArrayList arrayList2 = toProtoList(batch.getDataOriginFilter$connect_client_release());
        builder.addAllDataOrigin(arrayList2);
        Iterable iterable = (Iterable) batch.getMetrics$connect_client_release();
        ArrayList arrayList3 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList3.add(RecordProtoConverter.toProto((AggregateMetric) it.next()));
        }
        builder.addAllMetricSpec(arrayList3);
        // The slicer's toString text becomes the slice period; a java.time.Period of one day gives
        // P1D.
        String string = batch.getTimeRangeSlicer$connect_client_release().toString();
        builder.setSlicePeriod(string);
        return (AggregateDataRequest) builder.build();
    }

    public static final AggregateDataRequest selectionToProto(SelectionState selectionState) {
        AggregateDataRequest.Builder builder = AggregateDataRequest.newBuilder();
        TimeSpec timeRangeMessage = TimeRangeProtoMapper.toProto(selectionState.config);
        builder.setTimeSpec(timeRangeMessage);
        // config serves as the time range, tags as the origins and items as the metrics.
        ArrayList arrayList = toProtoList(selectionState.tags);
        builder.addAllDataOrigin(arrayList);
        Iterable iterable = (Iterable) selectionState.items;
        ArrayList arrayList2 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList2.add(RecordProtoConverter.toProto((AggregateMetric) it.next()));
        }
        builder.addAllMetricSpec(arrayList2);
        return (AggregateDataRequest) builder.build();
    }

    /**
     * Keeps the set's iteration order; an empty set gives an empty list, and only each origin's
     * package name is carried over as applicationId.
     */
    public static final ArrayList toProtoList(Set tags) {
        Iterable iterable = (Iterable) tags;
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            DataOrigin tag = (DataOrigin) it.next();
            DataProto.DataOrigin.Builder builder = DataProto.DataOrigin.newBuilder();
            String name = tag.getPackageName();
            builder.setApplicationId(name);
            arrayList.add((DataProto.DataOrigin) builder.build());
        }
        return arrayList;
    }
}
