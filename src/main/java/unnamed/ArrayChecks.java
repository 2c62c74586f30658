/*
 * Requires the first n array slots to be non-null, and throws a NullPointerException that names
 * the first null index.
 */
package unnamed;

public abstract class ArrayChecks {
    public static void requireNonNullElements(int n, Object[] elements) {
        int i = 0;
        while (i < n) {
            Object element = elements[i];
            if (element != null) {
                i++;
            } else {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
