/*
 * Holds a shared logger named after this class and a per-thread value slot.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggingContext extends LoggerBase {
    public static final Logger LOG = Logger.getLogger(LoggingContext.class.getName());
    public static final ThreadLocal LOCAL = new ThreadLocal<>();
}
