package unnamed;

import java.util.Map;

public abstract class HealthPermissions {

    /**
     * Converts a health record type to its corresponding READ health permission string.
     *
     * @param recordType a health record type.
     *
     * @throws IllegalArgumentException when the given record type has no known name.
     */
    public static String readPermissionFor(kotlin.reflect.KClass recordType) {
        Object names = androidx.health.connect.client.impl.converters.datatype.RecordsTypeNameMapKt.getRECORDS_CLASS_NAME_MAP();
        // A type missing from the map and a type mapped to null are both rejected.
        if (((Map) names).get(recordType) == null) {
            throw new IllegalArgumentException("Given recordType is not valid : " + recordType + ".simpleName");
        }
        // A type whose name is X yields "android.permission.health.READ_X".
        return "android.permission.health.READ_" + (String) ((Map) names).get(recordType);
    }
}
