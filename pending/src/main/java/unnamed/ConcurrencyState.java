/*
 * Bundles a shared atomic counter starting at zero and an atomic started flag starting false, plus
 * one class-wide EmptyStateHolder built with argument 0 when the class is first loaded.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcurrencyState {
    public static final unnamed.EmptyStateHolder EMPTY;
    public final AtomicInteger count;
    public final AtomicBoolean started;

    static {
        unnamed.EmptyStateHolder emptyStateHolder = new EmptyStateHolder(0);
        EMPTY = emptyStateHolder;
    }

    public ConcurrencyState() {
        super();
        AtomicBoolean started = new AtomicBoolean();
        this.started = started;
        AtomicInteger count = new AtomicInteger();
        this.count = count;
    }
}
