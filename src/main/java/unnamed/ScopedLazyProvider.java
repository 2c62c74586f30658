/*
 * Wraps a Provider so the first get result is cached and returned by every later call, using
 * double-checked locking on volatile fields. of returns an already wrapped provider as is instead
 * of wrapping it twice.
 */
package unnamed;

/** A memoizing provider that acts as a singleton. */
public final class ScopedLazyProvider implements javax.inject.Provider {
    /**
     * A sentinel distinct from every other value, so a null result from the delegate can still be
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile javax.inject.Provider delegate;
    public volatile Object instance;

    public static javax.inject.Provider of(javax.inject.Provider delegate) {
      if ((Object) delegate instanceof ScopedLazyProvider) {
        return delegate;
      }
      ScopedLazyProvider lazy = new ScopedLazyProvider();
      lazy.instance = UNINITIALIZED;
      lazy.delegate = delegate;
      return lazy;
    }

    @Override
    public final Object get() {
      Object typedInstance = instance;
      // The fast path reads the volatile field without locking. Threads contend for the lock only
      // while the value is unset.
      if (typedInstance == UNINITIALIZED) {
        synchronized (this) {
          typedInstance = instance;
          if (typedInstance == UNINITIALIZED) {
            typedInstance = delegate.get();
            // Re-read after delegate.get, because a recursive get on this provider from inside the
            // delegate may already have stored a value. A different object there means a
            // dependency cycle.
            Object currentInstance = instance;
            if (currentInstance != UNINITIALIZED && currentInstance != typedInstance) {
              throw new IllegalStateException(
                  "Scoped provider was invoked recursively returning different results: "
                      + currentInstance
                      + " & "
                      + typedInstance
                      + ". This is likely due to a circular dependency.");
            }
            instance = typedInstance;
            // Null out the reference to the delegate to allow it to be GC'ed.
            delegate = null;
          }
        }
      }
      return typedInstance;
    }
}
