/*
 * Converts a Health Connect time range filter into a TimeSpec proto. It copies each of the four
 * bounds that is set and leaves unset ones out of the message.
 */
package unnamed;

import androidx.health.connect.client.time.TimeRangeFilter;
import androidx.health.platform.client.proto.TimeProto.TimeSpec;
import java.time.Instant;
import java.time.LocalDateTime;

/**
 * Maps a {@link TimeRangeFilter} to a {@link TimeRangeProto} message.
 */
public abstract class TimeRangeProtoMapper {
    public static TimeSpec toProto(final TimeRangeFilter $this$toProto) {
        TimeSpec.Builder builder = TimeSpec.newBuilder();

        final Instant start = $this$toProto.getStartTime();
        // Instant bounds are stored as epoch milliseconds, so sub-millisecond precision is
        // dropped. For example, 1000.9 ms past the epoch becomes 1000.
        if (start != null) {
            final long millis2 = start.toEpochMilli();
            builder.setStartTimeEpochMs(millis2);
        }
        final Instant end = $this$toProto.getEndTime();
        if (end != null) {
            final long millis3 = end.toEpochMilli();
            builder.setEndTimeEpochMs(millis3);
        }
        final LocalDateTime start2 = $this$toProto.getLocalStartTime();
        if (start2 != null) {
            // Local bounds are stored as the ISO-8601 text that LocalDateTime.toString gives, with
            // no zone attached.
            final String string = start2.toString();
            builder.setStartLocalDateTime(string);
        }
        final LocalDateTime end2 = $this$toProto.getLocalEndTime();
        if (end2 != null) {
            final String string2 = end2.toString();
            builder.setEndLocalDateTime(string2);
        }
        // A filter with no bounds set produces an empty TimeSpec.
        return (TimeSpec) builder.build();
    }
}
/* end of file */
