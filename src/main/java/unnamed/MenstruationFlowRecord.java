/*
 * An immutable record of one menstrual flow reading at an instant, with an optional zone offset
 * and metadata. A static table maps the flow names light, medium and heavy to 1, 2 and 3. equals,
 * hashCode and toString cover all four fields, so two records are equal only when flow, time,
 * offset and metadata all match.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class MenstruationFlowRecord implements HeartRateRecord2 {
    /**
     * Keys are the flow names and values their numbers. The static block below walks this map to
     * build the inverse.
     */
    public static final Object FLOW_BY_NAME = MapUtils.mapOf(new Pair[]{new Pair("light", 1), new Pair("medium", 2), new Pair("heavy", 3)});
    static {
        // Builds the reverse lookup from flow value to name; the map is not kept
        Iterable entries = ((Map) FLOW_BY_NAME).entrySet();
        // Sizes the inverse map from the entry count, using 10 when the count is not known, and
        // never below 16.
        int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(entries, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map nameByFlow = new LinkedHashMap<>(initialCapacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            // Each number becomes a key, so if a number were duplicated only the last name put
            // would remain.
            nameByFlow.put(((Number) entry.getValue()).intValue(), (String) entry.getKey());
        }
    }
    public final Instant time;
    public final ZoneOffset zoneOffset;
    /**
     * Stored as given; the constructor does not check it against the name table.
     */
    public final int flow;
    public final Metadata2 metadata;

    @Override
    public final Instant getTime() {
        return this.time;
    }

    @Override
    public final Metadata2 getMetadata() {
        return this.metadata;
    }

    @Override
    public final ZoneOffset getZoneOffset() {
        return this.zoneOffset;
    }

    /**
     * Compares the int flow first, then time, offset and metadata, using null-safe equality.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MenstruationFlowRecord)) {
            return false;
        }
        MenstruationFlowRecord menstruationFlowRecord = (MenstruationFlowRecord) object;
        if (this.flow != menstruationFlowRecord.flow) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, menstruationFlowRecord.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zoneOffset, menstruationFlowRecord.zoneOffset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metadata, menstruationFlowRecord.metadata)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes flow, time, offset and metadata with multiplier 31. A null zoneOffset counts as 0,
        // but metadata must not be null because its hashCode is called directly.
        return this.metadata.hashCode() + ((StringFormats.hashCombine(this.time, Integer.hashCode(this.flow) * 31, 31) + (this.zoneOffset != null ? this.zoneOffset.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // StringFormats.wrap receives the metadata and the closing parenthesis to finish the text.
        return StringFormats.wrap(new StringBuilder("MenstruationFlowRecord(time=").append(this.time).append(", zoneOffset=").append(this.zoneOffset).append(", flow=").append(this.flow).append(", metadata="), this.metadata, ')');
    }

    /**
     * Parameter order differs from field order: flow and metadata come before time and offset.
     */
    public MenstruationFlowRecord(int flow, Metadata2 metadata, Instant time, ZoneOffset zoneOffset) {
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.metadata = metadata;
        this.flow = flow;
    }
}
