/*
 * Checked exception carrying one boolean, retryable, set at construction.
 */
package unnamed;

public final class FlaggedException extends Exception {
    public final boolean retryable;

    public FlaggedException(boolean retryable) {
        this.retryable = retryable;
    }
}
