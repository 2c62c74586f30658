/*
 * Abstract subtype of ObserverRoot that adds no members of its own.
 */
package unnamed;

public abstract class ObserverBase extends ObserverRoot {
}
