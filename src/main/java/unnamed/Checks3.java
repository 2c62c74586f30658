/*
 * Throws IllegalStateException with Guava's lenient formatting of str and obj when z is false.
 */
package unnamed;

import com.google.common.base.Strings;

public abstract class Checks3 {
    public static void require(Object obj, String str, boolean z) {
        if (!z) {
            throw new IllegalStateException(Strings.lenientFormat(str, obj));
        }
    }
}
