/*
 * Holds one static SynchronizedLazy built from ValueFactory.defaultFactory, shared by every
 * caller.
 */
package unnamed;

public abstract class ProviderHolder {
    public static final SynchronizedLazy defaultInstance = new SynchronizedLazy(ValueFactory.defaultFactory);
}
