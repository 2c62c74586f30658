/*
 * Interface for a value paired with a check of whether it has been initialized.
 */
package unnamed;

public interface LazyValue {
    Object getValue();

    boolean isInitialized();
}
