/*
 * Checked exception with a message; the second constructor drops it when bit 0 of i is set.
 */
package unnamed;

public class AppException extends Exception {
    public AppException(String str) {
        super(str);
    }

    public AppException(String str, int i) {
        super((i & 1) != 0 ? null : str);
    }
}
