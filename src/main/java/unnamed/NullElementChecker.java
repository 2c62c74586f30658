/*
 * Scans elements from index 0 up to count and throws NullPointerException at the first null, with
 * that index in the message. A count larger than the array's length throws
 * ArrayIndexOutOfBoundsException once the scan reaches the end of the array.
 */
package unnamed;

public abstract class NullElementChecker {
    public static void checkNoNullElements(int count, Object[] elements) {
        for (int index = 0; index < count; index++) {
            if (elements[index] == null) {
                throw new NullPointerException(ComposeNodeUpdater.withIndex(index, "at index "));
            }
        }
    }
}
