package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of DailyCheckIn, started from its default instance.
 */
public final class DailyCheckInBuilder extends GeneratedMessageLite.Builder {
    public DailyCheckInBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
