package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds RecordListMessage protos from a record batch or from a selection state.
 */
public abstract class RecordProtoMapper {
    public static final RecordListMessage batchToProto(RecordBatch batch) {
        MessageBuilder builder = RecordListMessage.newBuilder();
        TimeRangeMessage timeRangeMessage = TimeRangeProtoMapper.toProto(batch.range);
        // Each direct write to builder.instance is preceded by ensureMutable. Keep the pair
        // together when adding fields.
        builder.ensureMutable();
        RecordListMessage.setRange((RecordListMessage) builder.instance, timeRangeMessage);
        ArrayList arrayList2 = toProtoList(batch.tags);
        builder.ensureMutable();
        RecordListMessage.setTags((RecordListMessage) builder.instance, arrayList2);
        Iterable iterable = (Iterable) batch.records;
        // The list is presized from the collection size, with 10 used when the size cannot be
        // read.
        ArrayList arrayList3 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList3.add(RecordProtoConverter.toProto((AggregateMetric) it.next()));
        }
        builder.ensureMutable();
        RecordListMessage.setRecords((RecordListMessage) builder.instance, arrayList3);
        // The source is stored as its toString text. selectionToProto sets no source at all.
        String string = batch.source.toString();
        builder.ensureMutable();
        RecordListMessage.setSource((RecordListMessage) builder.instance, string);
        return (RecordListMessage) builder.build();
    }

    /**
     * Same as batchToProto, but it reads items instead of records and leaves the source unset.
     */
    public static final RecordListMessage selectionToProto(SelectionState selectionState) {
        MessageBuilder builder = RecordListMessage.newBuilder();
        TimeRangeMessage timeRangeMessage = TimeRangeProtoMapper.toProto(selectionState.config);
        builder.ensureMutable();
        RecordListMessage.setRange((RecordListMessage) builder.instance, timeRangeMessage);
        ArrayList arrayList = toProtoList(selectionState.tags);
        builder.ensureMutable();
        RecordListMessage.setTags((RecordListMessage) builder.instance, arrayList);
        Iterable iterable = (Iterable) selectionState.items;
        ArrayList arrayList2 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList2.add(RecordProtoConverter.toProto((AggregateMetric) it.next()));
        }
        builder.ensureMutable();
        RecordListMessage.setRecords((RecordListMessage) builder.instance, arrayList2);
        return (RecordListMessage) builder.build();
    }

    /**
     * Each tag becomes a TagMessage holding only its name. The list order follows the set's
     * iteration order.
     */
    public static final ArrayList toProtoList(Set tags) {
        Iterable iterable = (Iterable) tags;
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Tag tag = (Tag) it.next();
            MessageBuilder builder = TagMessage.newBuilder();
            String name = tag.name;
            builder.ensureMutable();
            TagMessage.setName((TagMessage) builder.instance, name);
            arrayList.add((TagMessage) builder.build());
        }
        return arrayList;
    }
}
