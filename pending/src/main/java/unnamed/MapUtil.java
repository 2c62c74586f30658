package unnamed;

import java.util.AbstractMap;

// Map utility functions
public final class MapUtil {

    // True when the map is not mutable.
    public static final boolean isImmutable(Object value) {
        return !((FieldMap) value).mutable;
    }

    // Puts all entries of source into target if source is not empty, first taking a mutable copy
    // of target when it is not mutable. Returns target or its copy.
    public static final FieldMap mutablePutAll(Object target, Object source) {
        FieldMap mutableTarget = (FieldMap) target;
        AbstractMap sourceMap = (FieldMap) source;
        if (sourceMap.isEmpty()) {
            return mutableTarget;
        }
        FieldMap result = mutableTarget.mutable ? mutableTarget : mutableTarget.mutableCopy();
        result.ensureMutable();
        if (!sourceMap.isEmpty()) {
            result.putAll(sourceMap);
        }
        return result;
    }
}
