/*
 * Serializable session record with required session details plus an optional background time and
 * process-data map. One constructor builds the record directly, the mask constructor is used for
 * deserialization, and copy takes Kotlin-style defaults from another instance.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

@Metadata3
public final class SessionData {
    /**
     * Holds one entry per field in declaration order. Only the map field gets a lazily built
     * serializer; the other two slots are null.
     */
    public static final LazyValue[] childSerializers;
    public static final SessionDataCompanion Companion;
    public final SessionDetails sessionDetails;
    public final Timestamp backgroundTime;
    public final Map processDataMap;
    
    static {
        Companion = new SessionDataCompanion();
        childSerializers = new LazyValue[]{null, null, LazyFactory.create(2, new DefaultValueFactory(2))};
    }
    
    public SessionData(SessionDetails sessionDetails, Timestamp backgroundTime, Map processDataMap) {
        super();
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }
    
    // Deserialization constructor; the mask marks which fields were present.
    public SessionData(int mask, SessionDetails sessionDetails, Timestamp backgroundTime, Map processDataMap) {
        // Bit 1 stands for sessionDetails, 2 for backgroundTime and 4 for processDataMap, and a
        // mask without bit 1 throws a missing-field exception. Example: mask 5 keeps the details
        // and the map and leaves backgroundTime null.
        if (1 != (mask & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 1, SessionDataSerializer.instance.getDescriptor());
            throw null;
        }
        this.sessionDetails = sessionDetails;
        if ((mask & 2) == 0) {
            this.backgroundTime = null;
        } else {
            this.backgroundTime = backgroundTime;
        }
        if ((mask & 4) == 0) {
            this.processDataMap = null;
        } else {
            this.processDataMap = processDataMap;
        }
    }
    
    /**
     * A set mask bit means the field is taken from the original. Example: mask 6 builds a copy
     * with the new sessionDetails but the original backgroundTime and processDataMap.
     */
    public static SessionData copy(SessionData original, SessionDetails sessionDetails, Timestamp backgroundTime, Map processDataMap, int mask) {
        if ((mask & 1) != 0) {
            sessionDetails = original.sessionDetails;
        }
        
        if ((mask & 2) != 0) {
            backgroundTime = original.backgroundTime;
        }
        
        if ((mask & 4) != 0) {
            processDataMap = original.processDataMap;
        }
        
        return new SessionData(sessionDetails, backgroundTime, processDataMap);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        else if (other instanceof SessionData) {
            SessionData data = (SessionData) other;
            // Intrinsics.areEqual treats two nulls as equal, so records that lack the same
            // optional fields can still match.
            if (!Intrinsics.areEqual(this.sessionDetails, data.sessionDetails))
                return false;
            else if (!Intrinsics.areEqual(this.backgroundTime, data.backgroundTime))
                return false;
            else
                return Intrinsics.areEqual(this.processDataMap, data.processDataMap);
        } else
            return false;
    }
    
    @Override
    public final int hashCode() {
        // sessionDetails is assumed non-null here. backgroundTime contributes Long.hashCode of its
        // raw value, and a missing time or map contributes 0.
        int result = sessionDetails.hashCode() * 31;
        Timestamp time = this.backgroundTime;
        result = (result + (time == null ? 0 : Long.hashCode(time.value))) * 31;
        Map map = this.processDataMap;
        return result + (map != null ? map.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        return "SessionData(sessionDetails=" + this.sessionDetails + ", backgroundTime=" + this.backgroundTime + ", processDataMap=" + this.processDataMap + ")";
    }
}
