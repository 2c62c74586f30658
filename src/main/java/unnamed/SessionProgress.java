/*
 * Message holding a DailyCheckIn state and a long last position, each marked present by its own
 * bit in bitField0_. The static setters write directly into a given instance, and dynamicMethod
 * answers numbered requests with the default instance, a new instance or builder, or message info.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class SessionProgress extends GeneratedMessageBase {
    private static final SessionProgress DEFAULT_INSTANCE;
    private int bitField0_;
    private DailyCheckIn state_;
    private long lastPosition_;
    
    public static DelegatingWrapper3 newBuilder() {
        return (DelegatingWrapper3) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setState(SessionProgress sessionProgress, DailyCheckIn dailyCheckIn) {
        sessionProgress.state_ = dailyCheckIn;
        // Bit 1 records that state_ has been set; setLastPosition uses bit 2, so the two marks
        // never overlap.
        sessionProgress.bitField0_ |= 1;
    }
    
    public static void setLastPosition(SessionProgress sessionProgress, long j) {
        sessionProgress.bitField0_ |= 2;
        sessionProgress.lastPosition_ = j;
    }
    
    // Operations are numbered from 1; operation 2 is not supported here.
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // Subtracting one maps operation 1 to case 0, which returns byte 1.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SessionProgress();
            case 4:
                return new DelegatingWrapper3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
    
    static {
        // Created and registered once, at class load, so newBuilder and dynamicMethod can rely on
        // DEFAULT_INSTANCE.
        SessionProgress sessionProgress = new SessionProgress();
        DEFAULT_INSTANCE = sessionProgress;
        GeneratedMessageBase.registerDefaultInstance(SessionProgress.class, sessionProgress);
    }
}
