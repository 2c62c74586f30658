/*
 * Wraps a javax.inject.Provider so its value is computed once and the same value is returned on
 * every later get. It uses double-checked locking on volatile fields. After the first result, get
 * drops its reference to the delegate.
 */
package unnamed;

public final class ScopedProvider implements javax.inject.Provider {
    /**
     * Sentinel for "no cached value yet". Because of it, a delegate that returns null is still
     * cached, as null.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile javax.inject.Provider provider;

    public static ScopedProvider of(javax.inject.Provider delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return (ScopedProvider) (Object) delegate;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.provider = delegate;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitializedSentinel = UNINITIALIZED;
        // The first read without the lock lets later calls return without locking. The second read
        // inside the lock stops two threads from both calling the delegate.
        if (result == uninitializedSentinel) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitializedSentinel) {
                    result = this.provider.get();
                    Object cached = this.instance;
                    // If the delegate's get came back into this get and stored a value, a
                    // different result here means two instances exist, so it throws. The same
                    // instance is accepted.
                    if (cached != uninitializedSentinel && cached != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + cached + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // The delegate is cleared only after instance is set, and no path reads
                    // provider once instance holds a value.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
