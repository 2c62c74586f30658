/*
 * Sends every logging call to whatever LoggerBase the atomic reference holds when the call is
 * made; the reference starts with the factory passed in, and the shared INSTANCE starts with
 * NoOpLoggerFactory.INSTANCE.
 */
package unnamed;

import com.google.common.flogger.context.ScopedLoggingContext;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DelegatingLogger extends LoggerBase {
    public static final DelegatingLogger INSTANCE = new DelegatingLogger(NoOpLoggerFactory.INSTANCE);
    /**
     * Read again on every call, so replacing its content redirects later calls; the content must
     * be a LoggerBase, or each cast throws ClassCastException.
     */
    public final AtomicReference delegateRef;

    public DelegatingLogger(NoOpLoggerFactory noOpLoggerFactory) {
        this.delegateRef = new AtomicReference(noOpLoggerFactory);
    }

    @Override // unnamed.LoggerBase
    public final ScopedLoggingContext getConfig() {
        return ((LoggerBase) this.delegateRef.get()).getConfig();
    }

    @Override // unnamed.LoggerBase
    public final WrappedList getLoggerFactory() {
        return ((LoggerBase) this.delegateRef.get()).getLoggerFactory();
    }

    @Override // unnamed.LoggerBase
    public final void logRecord(String str, Level level, boolean z) {
        ((LoggerBase) this.delegateRef.get()).logRecord(str, level, z);
    }
}
