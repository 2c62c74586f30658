/*
 * Helper that throws NullPointerException with the given message when obj is null and otherwise
 * does nothing.
 */
package unnamed;

public abstract class NullChecks {

    public static void requireNonNull(
            Object obj,
            String message
    ) {
        if (obj == null)
            throw new NullPointerException(message);
    }
}
