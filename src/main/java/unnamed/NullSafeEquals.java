/*
 * Null-tolerant equality: identical references, including two nulls, are equal; otherwise a null
 * first argument is never equal, and obj.equals decides.
 */
package unnamed;

public abstract class NullSafeEquals {
    public static boolean areEqual(Object obj, Object obj2) {
        boolean z;
        if (obj == obj2) {
            return true;
        }
        if (obj == null || !obj.equals(obj2)) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }
}
