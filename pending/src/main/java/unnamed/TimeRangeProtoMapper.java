package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;

/**
 * Maps a {@link TimeRange} to a {@link TimeRangeProto} message.
 */
public abstract class TimeRangeProtoMapper {
    public static TimeRangeProto toProto(final TimeRange $this$toProto) {
        ProtoBuilder builder = TimeRangeProto.newBuilder();

        final Instant start = $this$toProto.start;
        if (start != null) {
            final long millis2 = start.toEpochMilli();
            builder.ensureMutable();
            TimeRangeProto.setStartMillis((TimeRangeProto) builder.instance, millis2);
        }
        final Instant end = $this$toProto.end;
        if (end != null) {
            final long millis3 = end.toEpochMilli();
            builder.ensureMutable();
            TimeRangeProto.setEndMillis((TimeRangeProto) builder.instance, millis3);
        }
        final LocalDateTime start2 = $this$toProto.localStart;
        if (start2 != null) {
            final String string = start2.toString();
            builder.ensureMutable();
            TimeRangeProto.setLocalStart((TimeRangeProto) builder.instance, string);
        }
        final LocalDateTime end2 = $this$toProto.localEnd;
        if (end2 != null) {
            final String string2 = end2.toString();
            builder.ensureMutable();
            TimeRangeProto.setLocalEnd((TimeRangeProto) builder.instance, string2);
        }
        return (TimeRangeProto) builder.build();
    }
}
/* end of file */
