package unnamed;

import com.google.protobuf.MapFieldLite;
import java.util.AbstractMap;

// Map utility functions
public final class MapUtil {

    // True when the map is not mutable.
    public static final boolean isImmutable(Object value) {
        return !((MapFieldLite) value).isMutable();
    }

    // Puts all entries of source into target if source is not empty, first taking a mutable copy
    // of target when it is not mutable. Returns target or its copy.
    public static final MapFieldLite mutablePutAll(Object target, Object source) {
        MapFieldLite mutableTarget = (MapFieldLite) target;
        AbstractMap sourceMap = (MapFieldLite) source;
        if (sourceMap.isEmpty()) {
            return mutableTarget;
        }
        MapFieldLite result = mutableTarget.isMutable() ? mutableTarget : mutableTarget.mutableCopy();
        if (!sourceMap.isEmpty()) {
            result.putAll(sourceMap);
        }
        return result;
    }
}
