/*
 * LiveData that observes the named tables of a WorkDatabase_Impl. While it has active observers,
 * it registers with the InvalidationLiveDataContainer and queues refreshRunnable on the database's
 * transaction executor. When it goes inactive, it unregisters. The TablesObserver and both
 * InvalidationRunnable instances are built here with a reference to this object, through which
 * they share its atomic flags.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationLiveDataContainer;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkDatabaseObserver extends LiveData
{
	public final WorkDatabase_Impl database;
    public final InvalidationLiveDataContainer registry;
    /**
     * Always true in this constructor, so onActive uses the transaction executor rather than the
     * query executor.
     */
    public final boolean useTransactionExecutor;
    public final MultiActionCallable stateHolder;

    public final TablesObserver tableObserver;
    public final AtomicBoolean needsRefresh;
    public final AtomicBoolean stopped;
    public final AtomicBoolean inProgress;
    public final InvalidationRunnable refreshRunnable;
    public final InvalidationRunnable notifyRunnable;

    /**
	 * @param database the database to observe.
	 * @param tableNames the names of the tables observed.
	 */
	public WorkDatabaseObserver(final WorkDatabase_Impl database, InvalidationLiveDataContainer registry, MultiActionCallable stateHolder, String[] tableNames) {
		this.database = database;
		this.registry = registry;
		this.useTransactionExecutor = true;
		this.stateHolder = stateHolder;
		this.tableObserver = new TablesObserver(tableNames, this);
		// needsRefresh starts true while stopped and inProgress start false. The runnables and the
		// table observer reach these flags through the reference passed to them above.
		this.needsRefresh = new AtomicBoolean(true);
		this.stopped = new AtomicBoolean(false);
		this.inProgress = new AtomicBoolean(false);
		this.refreshRunnable = new InvalidationRunnable(this, 0);
		this.notifyRunnable = new InvalidationRunnable(this, 1);
	}

    @Override
    public final void onActive() {
        // Registration comes before the refresh is queued, so the container already tracks this
        // LiveData when the refresh runs.
        this.registry.onActive(this);

        Executor executor = null;
        Executor candidate = this.useTransactionExecutor ? this.database.getTransactionExecutor() : this.database.getQueryExecutor();
        if (candidate != null) {
            executor = candidate;
        }

        executor.execute(this.refreshRunnable);
    }

    @Override
    public final void onInactive() {
        this.registry.onInactive(this);
    }
}
