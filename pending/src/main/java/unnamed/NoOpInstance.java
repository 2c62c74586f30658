/*
 * Shared singleton of a BaseHolder subclass that adds no state or behavior.
 */
package unnamed;

public final class NoOpInstance extends BaseHolder {
    public static final NoOpInstance INSTANCE = new NoOpInstance();
}
