/*
 * Declares one no-argument cancel method for implementers to supply.
 */
package unnamed;

public interface Cancellable {
    void cancel();
}
