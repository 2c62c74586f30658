// Kotlin's lazy(mode, initializer) as the copies call it, returning the copies' Lazy (LazyValue).
// The mode comes as the enum's ordinal + 1; the copies pass only 2 (PUBLICATION).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue create(int mode, Function0 initializer) {
        if (mode == 1) {
            return new SynchronizedLazy(initializer);
        }
        SafeLazyImpl lazy = new SafeLazyImpl();
        lazy.initializer = initializer;
        lazy.value = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        return lazy;
    }
}
