/*
 * Uncaught-exception handler that passes every throwable to the reporter's handler and ignores the
 * thread.
 */
package unnamed;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReporter crashReporter;

    public CrashReportingHandler(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        this.crashReporter.handler.handle(throwable);
    }
}
