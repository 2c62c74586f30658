/*
 * Reads the Android SDK level by reflection once at class load. SDK_INT is null when not running
 * on Android, when reflection fails, or when the value is not positive.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class SdkVersion {
    public static final Integer SDK_INT;

    static {
        Integer h = null;
        try {
            Class<?> versionClass = Class.forName("android.os.Build$VERSION");
            Field f = versionClass.getField("SDK_INT");
            Object val = f.get(null);
            h = (Integer) val;
        } catch (Throwable e) {
            h = null;
        }
        SDK_INT = (h != null && h.intValue() > 0) ? h : null;
    }
}
