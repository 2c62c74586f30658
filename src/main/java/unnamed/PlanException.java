/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public final class PlanException extends Exception {
    public PlanException(String message) {
        super(message);
    }
}
