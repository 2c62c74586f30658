// For the bundled copy of WindowInsetsCompat: the served reflection holder it reads is package-private.
package unnamed;

import java.lang.reflect.Field;

public final class ViewReflection {
    public static Field cachedField;
}
