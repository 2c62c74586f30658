package unnamed;

import com.google.common.flogger.context.ScopedLoggingContext;
import java.util.logging.Level;

/**
 * The Flogger copy's ContextDataProvider, its members under the copy's names: getConfig is
 * getContextApiSingleton, getLoggerFactory is getTags (the copy's Tags is WrappedList), logRecord
 * is shouldForceLogging with its result dropped.
 */
public abstract class LoggerBase {
    public abstract ScopedLoggingContext getConfig();

    public WrappedList getLoggerFactory() {
        return WrappedList.EMPTY;
    }

    public void logRecord(String str, Level level, boolean z) {
    }
}
