/*
 * Base type whose subclasses report whether something is available.
 */
package unnamed;

public abstract class AvailabilityCheck {
    public abstract boolean isAvailable();
}
