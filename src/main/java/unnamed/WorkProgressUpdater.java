/*
 * Holds the WorkDatabase given to its constructor; only the database is kept, and the static block
 * sets a zero flag constant and builds a prefixed log tag.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        androidx.work.Logger.tagWithPrefix("WorkProgressUpdater");
    }
    public final WorkDatabase database;

    public WorkProgressUpdater(final WorkDatabase database, final androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor taskExecutor) {
        this.database = database;
    }
}
