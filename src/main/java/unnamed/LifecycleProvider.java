/*
 * Declares one method that returns the ListenerBase an object exposes as its lifecycle.
 */
package unnamed;

public interface LifecycleProvider {
    ListenerBase getLifecycle();
}
