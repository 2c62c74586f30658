package unnamed;

import com.google.common.flogger.context.ContextDataProvider;
import com.google.common.flogger.context.ScopedLoggingContext;

/**
 * The Flogger copy's NoOpContextDataProvider, which the library keeps package-private: its
 * context is the library's own no-op one.
 */
public final class NoOpLoggerFactory extends LoggerBase {
    public static final NoOpLoggerFactory INSTANCE = new NoOpLoggerFactory();
    private final ScopedLoggingContext noOpContext = ContextDataProvider.getNoOpProvider().getContextApiSingleton();

    @Override
    public final ScopedLoggingContext getConfig() {
        return this.noOpContext;
    }
}
