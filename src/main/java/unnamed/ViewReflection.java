// Written for the first commit's copy of WindowInsetsCompat: the served reflection holder it reads is package-private.
package unnamed;

import java.lang.reflect.Field;

public final class ViewReflection {
    public static Field cachedField;
}
